/*
 * Shows one fragment per enum-valued tab inside a single container view, creating each fragment on
 * first use and hiding the rest. Selection requests from selectTab, setup, setAdapter and
 * setEnabled all funnel into selectTab_internal. It resolves the fragment from the cache, then the
 * FragmentManager by tag, then the Adapter. It then runs showFragment's single transaction,
 * updates the tab views' selected state and notifies the listener. The requested tab and the
 * enabled flag survive recreation through saveInstanceState and restoreInstanceState. Fragments
 * are only resolved once an Adapter is set.
 */
package com.zalsabex.ads.tab;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * @param <E> 标签枚举器
 * @param <T> Fragment共同类型
 */
public class FragmentTabController<E extends Enum<E>, T extends Fragment> {
    /**
     * Bundle keys written by saveInstanceState and read back by restoreInstanceState.
     */
    private static final String ARG_TAB = "FTC::tab";
    private static final String ARG_ENABLED = "FTC::enabled";
    private final FragmentManager mFragmentManager;
    private final int mContainerViewId;
    private final Class<E> mClass;
    private OnTabSelectedListener<E, T> mOnTabSelectedListener;
    private Adapter<E, T> mAdapter;
    /**
     * mCurrentTab keeps the requested tab even while disabled or without an adapter, so it can be
     * shown later; mDefaultTab is used whenever mCurrentTab is null.
     */
    private E mCurrentTab, mDefaultTab;
    private boolean mEnabled = true;
    private Map<E, T> mFragments = new HashMap<>();
    /**
     * The fragment shown last; showFragment reads it to decide which fragment receives
     * onTabDeselected.
     */
    private T mCurrentFragment;
    public FragmentTabController(FragmentManager fragmentManager, int containerViewId, Class<E> cls) {
        mFragmentManager = fragmentManager;
        mContainerViewId = containerViewId;
        mClass = cls;
    }
    private T createFragment(E tab) {
        return mAdapter.getFragment(tab);
    }
    private void selectTabView(E tab) {
        if (mAdapter == null || !mEnabled) {
            return;
        }
        // Every constant is visited so the matching view is marked selected and all others
        // cleared; a null tab clears them all.
        for (E tmpTab : mClass.getEnumConstants()) {
            View tapView = mAdapter.getTapView(tmpTab);
            if (tapView != null) {
                tapView.setSelected(tmpTab.equals(tab));
            }
        }
    }
    @SuppressWarnings("unchecked")
    private T selectTab_internal(E newTab) {
        // Tab select
        E prevTab = mCurrentTab;
        mCurrentTab = newTab;
        // mCurrentTab has already recorded the request, so nulling the local only changes what is
        // displayed now.
        if (!mEnabled) newTab = null;
        if (mAdapter == null) newTab = null;
        T newFragment = null;
        if (newTab != null) {
            newFragment = getFragment(newTab);
            if (newFragment == null) {
                newFragment = createFragment(newTab);
                mFragments.put(newTab, newFragment);
            }
        }
        // Show / hide fragments
        showFragment(newTab, newFragment);
        // Update the selected state of the tab views
        selectTabView(newTab);
        // Notify listener of tab selection
        if (mOnTabSelectedListener != null) mOnTabSelectedListener.onTabSelected(prevTab, newTab);
        // Assigned only after showFragment, which still needs the outgoing fragment as
        // mCurrentFragment.
        mCurrentFragment = newFragment;
        return newFragment;
    }
    private void showFragment(E newTab, T newFragment) {
        // Prepare transaction
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // Add new fragment (if not added yet)
        if (newFragment != null) {
            // Added once under the adapter's tag, so getFragment can find it again by tag after
            // recreation.
            if (!newFragment.isAdded()) {
                transaction.add(mContainerViewId, newFragment, mAdapter.getTag(newTab));
            }
        }
        // Show / hide fragments for each tab
        for (E tabLoop : mClass.getEnumConstants()) {
            T fragment = getFragment(tabLoop);
            if (fragment != null) {
                if (tabLoop.equals(newTab)) {
                    // When disabled, newTab arrives as null, so no fragment matches and visibility
                    // is left untouched; only the outgoing visible fragment gets onTabDeselected
                    // in the else branch.
                    if (mEnabled) {
                        transaction.show(fragment);
                    }
                    if (fragment instanceof TabChild) {
                        ((TabChild) fragment).onTabSelected();
                    }
                } else {
                    if (mEnabled) {
                        transaction.hide(fragment);
                    }
                    // Restricting this to the previously current visible fragment keeps already
                    // hidden tabs from getting repeated deselect callbacks.
                    if (fragment == mCurrentFragment && fragment.isVisible() && fragment instanceof TabChild) {
                        ((TabChild) fragment).onTabDeselected();
                    }
                }
            }
        }
        // Commit
        transaction.commitAllowingStateLoss();
    }
    @SuppressWarnings("unused")
    public <F extends T> F current() {
        // The unchecked cast lets callers receive their concrete fragment subtype directly.
        return mCurrentTab == null ? null : this.<F>get(mCurrentTab);
    }
    @SuppressWarnings({"unused", "unchecked"})
    public <F extends T> F get(E tab) {
        return (F) getFragment(tab);
    }
    public Adapter<E, T> getAdapter() {
        return mAdapter;
    }
    @SuppressWarnings("unused")
    public E getCurrentTab() {
        // Before any selection this reports the default tab.
        return mCurrentTab != null ? mCurrentTab : mDefaultTab;
    }
    @SuppressWarnings("unchecked")
    public T getFragment(E tab) {
        if (tab == null) return null;
        T fragment = mFragments.get(tab);
        if (fragment == null) {
            if (mAdapter != null) {
                // After recreation the FragmentManager restores tagged fragments, so the cache is
                // refilled from it. A null result is cached too, but the null check above repeats
                // the lookup next time.
                fragment = (T) mFragmentManager.findFragmentByTag(mAdapter.getTag(tab));
                mFragments.put(tab, fragment);
            }
        }
        return fragment;
    }
    public FragmentManager getMFragmentManager() {
        return mFragmentManager;
    }
    public boolean isTabSelected(E tab) {
        // Always false while disabled, even though mCurrentTab still holds the requested tab.
        return mEnabled && mCurrentTab == tab;
    }
    public void restoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            @SuppressWarnings("unchecked")
            E tab = (E) savedInstanceState.getSerializable(ARG_TAB);
            mCurrentTab = tab;
            mEnabled = savedInstanceState.getBoolean(ARG_ENABLED, true);
        }
    }
    public void saveInstanceState(Bundle intoBundle) {
        if (mCurrentTab != null) intoBundle.putSerializable(ARG_TAB, mCurrentTab);
        intoBundle.putBoolean(ARG_ENABLED, mEnabled);
    }
    @SuppressWarnings("UnusedReturnValue")
    public T selectTab(E newTab) {
        // Reselecting the same tab returns the cached fragment without a transaction or a listener
        // call.
        if (mCurrentTab == newTab) {
            return newTab != null ? mFragments.get(newTab) : null;
        }
        return selectTab_internal(newTab);
    }
    @SuppressWarnings({"UnusedReturnValue", "unused"})
    public FragmentTabController<E, T> setAdapter(Adapter<E, T> adapter) {
        mAdapter = adapter;
        // Setting an adapter immediately selects the current or default tab, which creates and
        // shows its fragment.
        selectTab_internal(mCurrentTab != null ? mCurrentTab : mDefaultTab);
        return this;
    }
    public FragmentTabController<E, T> setDefaultTab(E tab) {
        mDefaultTab = tab;
        return this;
    }
    public FragmentTabController<E, T> setEnabled(boolean enabled) {
        if (mEnabled != enabled) {
            mEnabled = enabled;
            // For example, disabling hides nothing but sends onTabDeselected to the visible
            // fragment; re-enabling shows the remembered tab again.
            this.selectTab_internal(mCurrentTab != null ? mCurrentTab : mDefaultTab);
        }
        return this;
    }
    public void setOnTabSelectedListener(OnTabSelectedListener<E, T> onTabSelectedListener) {
        mOnTabSelectedListener = onTabSelectedListener;
    }
    @SuppressWarnings("unused")
    public void setup() {
        selectTab(mCurrentTab != null ? mCurrentTab : mDefaultTab);
    }
    public interface OnTabSelectedListener<E extends Enum<E>, T extends Fragment> {
        void onTabSelected(E prevTab, E newTab);
    }
    @SuppressWarnings("ALL")
    public static abstract class Adapter<E extends Enum<E>, T extends Fragment> {
        /**
         * Only called when neither the cache nor a tag lookup yields a fragment for the tab.
         */
        protected abstract T getFragment(E tab);
        public abstract View getTapView(E tab);
        /**
         * The constant's name serves as the fragment tag, so it has to be unique among the
         * FragmentManager's tags.
         */
        public String getTag(E tab) {
            return tab.name();
        }
    }
}
