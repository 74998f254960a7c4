package com.zalsabex.ads.tab;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalsabex.ads.fragment.BaseFragment.BaseFragment;

/**
 * Fragment, the Activity/Fragment who hosts the tab controller must implement {@link TabControllable}. In the fragment, you can use {@link
 * #onTabPause()} or {@link #onTabResume()} to implement the tab specific logic, like start/stop a video, or start/stop player, and call {@link
 * #isTabSelected()} to check whether the current fragment is selected.
 */
public abstract class TabChildFragment<E extends Enum<E>, T extends Fragment> extends BaseFragment implements TabChild {
    private boolean mIsTabCreated;

    private TabControllable<E, T> mTabControllable;

    private void callOnTabCreate() {
        if (!mIsTabCreated) {
            mIsTabCreated = true;
            onTabCreate();
        }
    }

    /**
     * Return the tab reference related to this fragment, used for identifying whether this fragment is selected.
     */
    protected abstract E getTab();

    /**
     * Return the tab controllable host reference.
     */
    @SuppressWarnings({"WeakerAccess", "unused"})
    protected TabControllable<E, T> getTabControllable() {
        return mTabControllable;
    }

    /**
     * Check whether the current fragment is selected by the tab controller.
     *
     * @return true if this fragment is the current tab of the tab controller.
     */
    public boolean isTabSelected() {
        return mTabControllable.getFragmentTabController().isTabSelected(getTab());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() != null) {
            mTabControllable = (TabControllable<E, T>) getParentFragment();
        } else {
            mTabControllable = (TabControllable<E, T>) context;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isTabSelected()) {
            onTabPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isTabSelected()) {
            onTabSelected();
        }
    }

    /**
     * Callback method to notify the fragment that the fragment is selected and created for the first time. This method is called just
     * before onTabResume() is called for the first time.
     */
    protected void onTabCreate() {
    }

    @Override
    public final void onTabDeselected() {
        if (isResumed()) {
            onTabPause();
        }
    }

    /**
     * Callback method to notify the fragment has been deselected by the tab controller. This method is ended up calling on onPause() and
     * onTabDeselected(), so the tab specific logic should be implemented here in the child class.
     */
    protected void onTabPause() {
    }

    /**
     * Callback method to notify the fragment has been selected by the tab controller. This method is ended up calling on onResume() and
     * onTabSelected(), so the tab specific logic should be implemented here in the child class.
     */
    protected void onTabResume() {
    }

    @Override
    public final void onTabSelected() {
        if (isResumed()) {
            callOnTabCreate();
            onTabResume();
        }
    }

}
