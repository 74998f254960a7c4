/*
 * Hosts five child fragments behind a bottom navigation bar and swaps them into the container
 * through a FragmentTabController keyed by the Tab enum. The controller is created and restored in
 * onCreate, and the bar is bound in onContentViewCreated. onActivityCreated then links bar
 * selections to the controller, installs the adapter that builds each child, and enables
 * switching. Pause disables the controller, and resume re-enables it only once that setup has run.
 * The tab state is saved with the instance state.
 */
package com.zalsabex.ads.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.OnTabSelectListener;
import com.zalsabex.ads.R;
import com.zalsabex.ads.fragment.BaseFragment.BaseFragment;
import com.zalsabex.ads.tab.FragmentTabController;
import com.zalsabex.ads.tab.TabControllable;

public class DoujinFragment extends BaseFragment implements TabControllable {

    /**
     * Set only by the bar listener: new 0, doujin 1, favorites 2, play 3, language 4.
     */
    private int lastTab;

    /**
     * Runs after setupTab, so the adapter exists before the controller is enabled. The flag it
     * sets lets onResume re-enable the controller later.
     */
    private void initialize() {
        mInitialized = true;
        mTabController.setEnabled(true);
    }

    @BindView(R.id.bottomBar)
    BottomBar mBottomBar;

    /*-------------------- Tab --------------------*/
    private boolean mInitialized;
    /**
     * Built in onCreate, so it exists before any lifecycle method below uses it.
     */
    private FragmentTabController<Tab, Fragment> mTabController;

    public DoujinFragment() {
    }

    public static DoujinFragment newInstance() {
        DoujinFragment fragment = new DoujinFragment();
        return fragment;
    }

    /**
     * The controller stays disabled while it is configured. PLAY is the tab it falls back to by
     * default.
     */
    private void setupTab() {
        mTabController.setEnabled(false)
                .setDefaultTab(Tab.PLAY)
                .setAdapter(new FragmentTabController.Adapter<Tab, Fragment>() {
                    @Override
                    protected Fragment getFragment(Tab tag) {
                        // Each of the five handled tags creates a fresh child fragment. Any other
                        // tag leaves this null and returns null.
                        BaseFragment fragment = null;
                        switch (tag) {
                            case NEW:
                                fragment = NewTabFragment.newInstance();
                                break;
                            case DOUJIN:
                                fragment = DoujinTabFragment.newInstance();
                                break;
                            case PLAY:
                                fragment = StoryTabFragment.newInstance();
                                break;
                            case FAVORITES:
                                fragment = FavoritesFragment.newInstance();
                                break;
                            case LANGUAGE:
                                fragment = LanguageFragment.newInstance();
                                break;
                        }

                        return fragment;
                    }

                    @Override
                    public View getTapView(Tab tag) {
                        return null;
                    }
                });
    }

    @Override
    public FragmentTabController getFragmentTabController() {
        return mTabController;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Centres every tab vertically before the listener and default position are set.
        for (int i = 0; i < mBottomBar.getTabCount(); i++) {
            mBottomBar.getTabAtPosition(i).setGravity(Gravity.CENTER_VERTICAL);
        }

        mBottomBar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelected(int tabId) {
                // Maps each bar menu id to its Tab. Unknown ids select nothing and leave lastTab
                // unchanged.
                switch (tabId) {
                    case R.id.bb_menu_new:
                        mTabController.selectTab(Tab.NEW);
                        lastTab = 0;
                        break;
                    case R.id.bb_menu_doujin:
                        mTabController.selectTab(Tab.DOUJIN);
                        lastTab = 1;
                        break;
                    case R.id.bb_menu_play:
                        mTabController.selectTab(Tab.PLAY);
                        lastTab = 3;
                        break;
                    case R.id.bb_menu_favorites:
                        mTabController.selectTab(Tab.FAVORITES);
                        lastTab = 2;
                        break;
                    case R.id.bb_menu_language:
                        mTabController.selectTab(Tab.LANGUAGE);
                        lastTab = 4;
                        break;
                    default:

                }
            }
        });
        mBottomBar.setDefaultTabPosition(2);

        setupTab();
        initialize();
    }

    @Override
    public void onContentViewCreated(View contentView, Bundle savedInstanceState) {
        super.onContentViewCreated(contentView, savedInstanceState);

        // Binds mBottomBar, which onActivityCreated dereferences, so this binding has to come
        // first.
        ButterKnife.bind(this, contentView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The state is restored right after construction so that the tab saved in
        // onSaveInstanceState is in effect before setup.
        mTabController = new FragmentTabController<>(getChildFragmentManager(), R.id.container, Tab.class);
        mTabController.restoreInstanceState(savedInstanceState);
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.doujin_fragment, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops tab switching while the fragment is paused.
        mTabController.setEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // A resume before onActivityCreated has finished setup keeps the controller disabled.
        if (mInitialized) {
            mTabController.setEnabled(true);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the controller's tab state into the bundle that onCreate later hands to
        // restoreInstanceState.
        mTabController.saveInstanceState(outState);
    }


}
