/*
 * Shows a story list tab. The layout is inflated and its recycler view is bound by ButterKnife,
 * and when the tab is created a StoryCentral is built around this fragment and given a
 * DoujinAdapter. That adapter is how the central object reaches the fragment's data: it exposes
 * one shared item list, the bound recycler view, and a new view adapter over that list.
 */
package com.zalsabex.ads.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsabex.ads.R;
import com.zalsabex.ads.helper.central.BaseDoujinAdapter;
import com.zalsabex.ads.helper.central.BaseDoujinCentral;
import com.zalsabex.ads.helper.central.BaseDoujinViewAdapter;
import com.zalsabex.ads.helper.central.StoryCentral;
import com.zalsabex.ads.model.Comic;
import com.zalsabex.ads.tab.TabChildFragment;

import java.util.ArrayList;
import java.util.List;

public class StoryTabFragment extends TabChildFragment<Tab, Fragment> {

    public static StoryTabFragment newInstance() {
        return new StoryTabFragment();
    }

    /**
     * Inner, not static, so it can read the enclosing fragment's bound recycler view field.
     */
    public class DoujinAdapter extends BaseDoujinAdapter {

        private List<Comic> mItemList = new ArrayList<>();

        /**
         * Each call builds a new view adapter, and every one is handed the same mItemList.
         */
        @Override
        public BaseDoujinViewAdapter getAdapter() {
            return new DoujinViewAdapter(mItemList, true);
        }

        @Override
        public List<Comic> getItemList() {
            return mItemList;
        }

        /**
         * Reads the field at call time, so it returns null until ButterKnife.bind has run.
         */
        @Override
        public RecyclerView getRecyclerView() {
            return mRecycleView;
        }
    }

    BaseDoujinCentral mCentral;

    @BindView(R.id.recyclerView)
    RecyclerView mRecycleView;

    @Override
    protected Tab getTab() {
        return Tab.PLAY;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onContentViewCreated(View rootView, Bundle savedInstanceState) {
        super.onContentViewCreated(rootView, savedInstanceState);
        // Fills mRecycleView from the inflated root; the field is null before this.
        ButterKnife.bind(this, rootView);
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.story_tab_fragment, container, false);
    }

    @Override
    protected void onTabCreate() {
        super.onTabCreate();
        mCentral = new StoryCentral(this);
        // The adapter is attached before create() runs.
        mCentral.setAdapter(new DoujinAdapter());
        mCentral.create();

    }
}
