/*
 * Base fragment for pager pages that turns the host's select and deselect signals and its own
 * lifecycle into paired onPageResume and onPagePause callbacks, plus a single onPageCreate. The
 * controller comes from the parent fragment or else the activity, and it decides whether this page
 * is showing. mIsPagePaused keeps the resume and pause callbacks strictly alternating. Back-stack
 * changes go to an optional activity listener on the main thread.
 */
package com.zalsabex.ads.fragment.BaseFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;

import com.zalsabex.ads.fragment.BaseInterface.IPager;
import com.zalsabex.ads.utility.OptionalUtils;

import dallador.android.library.concurrent.Async;

public abstract class PageFragment extends StackableFragment implements IPager {

    private PageFragmentController mController;
    /**
     * Starts true so the first onPageSelected after resume fires onPageResume. Each change flips
     * it, so a repeated select or deselect does nothing.
     */
    private boolean mIsPagePaused = true;
    private boolean mIsPageCreated;
    private StackableFragmentListener mListener;

    private void callOnPageCreate() {
        if (!mIsPageCreated) {
            mIsPageCreated = true;
            onPageCreate();
        }
    }

    @Override
    public boolean canCreateOptionsMenu() {
        // The menu appears only when this page is the visible one and no child fragment is stacked
        // over it.
        return isPageShowing() && getChildFragmentManager().getBackStackEntryCount() == 0;
    }

    protected PageFragmentController getController() {
        return mController;
    }

    protected CharSequence getTitle() {
        return "";
    }

    @Override
    public final boolean isPageSelected() {
        return mController.isPageShowing(this);
    }

    public boolean isPageShowing() {
        return mController.isPageShowing(this);
    }

    @Override
    public final boolean isPaused() {
        // The page counts as paused while the pager shows another page, even if the fragment
        // itself is resumed.
        return super.isPaused() || !isPageSelected();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() != null) {
            // The parent fragment takes precedence over the activity. The cast throws
            // ClassCastException if the host lacks PageFragmentController.
            mController = (PageFragmentController) getParentFragment();
        } else {
            mController = (PageFragmentController) context;
        }
        if (context instanceof StackableFragmentListener) {
            mListener = (StackableFragmentListener) context;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    protected void onPageCreate() {
    }

    @Override
    public void onPageDeselected() {
        if (isResumed() && !mIsPagePaused) {
            mIsPagePaused = true;
            onPagePause();
        }
    }

    protected void onPagePause() {

    }

    protected void onPageResume() {
        // An override that skips super leaves the host's title unchanged.
        mController.setTitle(getTitle());
    }

    @Override
    public void onPageSelected() {
        // A selection that arrives before resume is ignored here, and onResume replays it if the
        // page is still selected.
        if (isResumed()) {
            callOnPageCreate();

            if (mIsPagePaused) {
                mIsPagePaused = false;
                onPageResume();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Only the selected page can be in the resumed page state, so only it needs a pause
        // callback.
        if (isPageSelected()) {
            if (!mIsPagePaused) {
                mIsPagePaused = true;
                onPagePause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (isPageSelected()) {
            onPageSelected();
        }
    }

    @Override
    protected void onStackableChanged(StackableFragment stackableFragment, boolean hasChildStack) {
        super.onStackableChanged(stackableFragment, hasChildStack);
        // Does nothing when the activity is not a StackableFragmentListener.
        Async.main(() -> OptionalUtils.ifPresent(mListener,
                l -> l.onStackableBackStackChanged(PageFragment.this, hasChildStack)));
    }

    public interface PageFragmentController {
        boolean isPageShowing(IPager page);

        void setTitle(CharSequence title);

        void waitUntilNavigationDrawerClose(Runnable r);
    }

    public interface StackableFragmentListener {
        void onStackableBackStackChanged(StackableFragment stackableFragment, boolean hasBackStack);
    }
}
