/*
 * Wraps each subclass's content in a shared base layout that holds a content area and a loading
 * area, and switches their visibility to show content, a loading indicator or a retry state. The
 * final onCreateView and onViewCreated inflate that layout, find its views, ask the subclass for
 * its content through onCreateContentView, and then call onContentViewCreated. onActivityCreated
 * sets the loading background and unlocks the activity-created key of the locker that
 * runOnActivityCreated passes runnables to. The fragment also tracks its paused state and holds at
 * most one loading dialog at a time.
 */
package com.zalsabex.ads.fragment.BaseFragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.ads.R;

import dallador.android.library.concurrent.EventLocker;
import dallador.android.library.fragment.NestedFragment;

public class BaseFragment extends NestedFragment {
    private static final String KEY_ON_ACTIVITY_CREATED = "on_activity_created";
    /**
     * The locker is created with the activity-created key, and onActivityCreated unlocks that key
     * once setup is done.
     */
    private EventLocker mEventLocker = new EventLocker(KEY_ON_ACTIVITY_CREATED);
    private boolean mIsPaused;
    /**
     * The three view fields stay null until onViewCreated looks them up, which is why visibility
     * changes go through the null-checking setViewVisibility.
     */
    private ViewGroup mContentLayout;
    private ViewGroup mLoadingLayout;
    private View mLoadingView;
    private DialogFragment mLoadingDialog;

    protected ViewGroup getContentLayout() {
        return mContentLayout;
    }

    /**
     * Returning -1 means there is no resource, and onActivityCreated then falls back to a white
     * background. Subclasses override this to supply a drawable or color resource.
     */
    protected int getLoadingBackgroundResId() {
        return -1;
    }

    protected void hideContent() {
        setViewVisibility(mContentLayout, View.GONE);
    }

    /**
     * Content is shown before the loading area is hidden, so the screen is never left with both
     * areas hidden.
     */
    protected void hideLoading() {
        showContent();
        setViewVisibility(mLoadingLayout, View.GONE);
    }

    /**
     * An IllegalStateException from dismiss is swallowed. The reference is cleared in every case,
     * so the next showLoadingDialog creates a fresh dialog.
     */
    public void hideLoadingDialog() {
        if (mLoadingDialog != null) {
            try {
                mLoadingDialog.dismiss();
            } catch (IllegalStateException ignored) {
            }
            mLoadingDialog = null;
        }
    }

    public boolean isAlive() {
        return getActivity() != null;
    }

    public boolean isPaused() {
        return mIsPaused;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The method is called a second time on the next line, so an override should return the
        // same value each time.
        if (getLoadingBackgroundResId() != -1) {
            mLoadingLayout.setBackgroundResource(getLoadingBackgroundResId());
        } else {
            mLoadingLayout.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.white));
        }
        mEventLocker.unlock(KEY_ON_ACTIVITY_CREATED);
    }

    public void onContentViewCreated(View contentView, Bundle savedInstanceState) {

    }

    /**
     * The default is an empty View, so a subclass that does not override this shows a blank
     * content area.
     */
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This is final so that subclasses supply their UI through onCreateContentView rather than
        // replacing the base layout.
        return inflater.inflate(R.layout.base_fragment, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        mIsPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsPaused = false;
    }

    protected void onRetryButtonClick() {

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLoadingLayout = view.findViewById(R.id.layout_loading);
        mContentLayout = view.findViewById(R.id.layout_content);
        mLoadingView = view.findViewById(R.id.loadingView);
        LayoutInflater layoutInflater = getLayoutInflater(savedInstanceState);
        View contentView = onCreateContentView(layoutInflater, mContentLayout, savedInstanceState);
        // A view inflated with attachToRoot set to true already has a parent, and adding it again
        // would throw IllegalStateException.
        if (contentView.getParent() == null) {
            mContentLayout.addView(contentView);
        }
        onContentViewCreated(contentView, savedInstanceState);
    }

    protected void runOnActivityCreated(Runnable runnable) {
        mEventLocker.run(runnable);
    }

    protected void runOnActivityCreated(String id, Runnable runnable) {
        mEventLocker.run(id, runnable);
    }

    protected void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    protected void showContent() {
        setViewVisibility(mContentLayout, View.VISIBLE);
    }

    /**
     * The loading state hides content, then shows both the loading area and its indicator.
     */
    protected void showLoading() {
        hideContent();
        setViewVisibility(mLoadingLayout, View.VISIBLE);
        setViewVisibility(mLoadingView, View.VISIBLE);
    }

    public void showLoadingDialog() {
        // Repeated calls reuse the existing dialog until hideLoadingDialog clears the reference.
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialogFragment.display(getFragmentManager());
        }
    }

    /**
     * The retry state is the loading area with the indicator hidden. onRetryButtonClick is an
     * empty hook for subclasses.
     */
    protected void showRetryButton() {
        showLoading();
        setViewVisibility(mLoadingView, View.GONE);
    }
}
