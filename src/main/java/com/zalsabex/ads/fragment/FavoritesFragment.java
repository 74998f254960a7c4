/*
 * Shows the favorites tab as a list. The layout is inflated and its RecyclerView bound, then on
 * tab creation a FavoriteCentral is built with an inner DoujinAdapter and created. The adapter
 * hands the central three things: one item list, a DoujinViewAdapter over that list, and the bound
 * RecyclerView. This lets the central work on this fragment's list and view.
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
import com.zalsabex.ads.helper.central.FavoriteCentral;
import com.zalsabex.ads.model.Comic;
import com.zalsabex.ads.tab.TabChildFragment;

import java.util.ArrayList;
import java.util.List;

public class FavoritesFragment extends TabChildFragment<Tab, Fragment> {

    public static FavoritesFragment newInstance() {
        return new FavoritesFragment();
    }

    @BindView(R.id.recyclerView)
    RecyclerView mRecycleView;

    /**
     * Assigned in onTabCreate, so it stays null until the tab is created.
     */
    BaseDoujinCentral mCentral;

    @Override
    protected Tab getTab() {
        return Tab.FAVORITES;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.favorites_fragment, container, false);
        return v;
    }

    @Override
    public void onContentViewCreated(View v, Bundle savedInstanceState) {
        super.onContentViewCreated(v, savedInstanceState);
        ButterKnife.bind(this, v);
    }

    @Override
    protected void onTabCreate() {
        super.onTabCreate();
        mCentral = new FavoriteCentral(this);
        // setAdapter comes before create(), so the central already has its adapter when creation
        // starts.
        mCentral.setAdapter(new DoujinAdapter());
        mCentral.create();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public class DoujinAdapter extends BaseDoujinAdapter {

        /**
         * The same list instance is returned by getItemList and passed into each DoujinViewAdapter
         * built by getAdapter.
         */
        private List<Comic> mItemList = new ArrayList<>();

        @Override
        public List<Comic> getItemList() {
            return mItemList;
        }

        @Override
        public BaseDoujinViewAdapter getAdapter() {
            // Builds a new view adapter on every call rather than reusing one; the false flag is
            // passed through as it stands.
            return new DoujinViewAdapter(mItemList, false);
        }

        @Override
        public RecyclerView getRecyclerView() {
            // Reads the outer fragment's bound field, so it is null until the content view has
            // been bound.
            return mRecycleView;
        }
    }
}
