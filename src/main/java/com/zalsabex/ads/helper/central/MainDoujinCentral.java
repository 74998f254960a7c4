/*
 * Turns a fragment's RecyclerView into a two-column paged grid. setAdapter must supply the adapter
 * holder before create, which takes the RecyclerView and view adapter from it, registers this
 * object as the adapter's listener, loads page 1 and attaches a scroll listener that requests
 * further pages. Subclasses implement loading, cancel and retry; the callbacks passed here do
 * nothing.
 */
package com.zalsabex.ads.helper.central;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zalsabex.ads.helper.EndlessScrollListener;

import java8.util.function.Consumer;

public abstract class MainDoujinCentral extends BaseDoujinCentral {
    protected EndlessScrollListener endLessScollListener;
    protected BaseDoujinAdapter mAdapter;
    private RecyclerView mRecycleView;
    protected BaseDoujinViewAdapter mBaseAdapter;
    private GridLayoutManager mGridLayoutManager;
    protected Fragment fragment;
    protected Context mContext;


    public MainDoujinCentral(Fragment fragment) {
        this.fragment = fragment;
    }


    public BaseDoujinViewAdapter getMBaseAdapter() {
        return mBaseAdapter;
    }

    public abstract void load(int lastPageFetch, Consumer<DoujinResponse> callback);

    public abstract void cancel();

    public abstract void retry();

    @Override
    public void create() {
        // Read here rather than in the constructor, because a fragment that is not yet attached
        // returns a null context.
        mContext = fragment.getContext();
        mRecycleView = mAdapter.getRecyclerView();
        mBaseAdapter = mAdapter.getAdapter();
        mBaseAdapter.setListener(this);
        mGridLayoutManager=new GridLayoutManager(mRecycleView.getContext(), 2);
        mRecycleView.setHasFixedSize(true);
        mRecycleView.setLayoutManager(mGridLayoutManager);
        mRecycleView.setAdapter(mBaseAdapter);
        // Paging starts at 1, and this first page is requested before any scroll can trigger
        // onLoadMore.
        load(1,response -> {});
        // adds the scroll listener that loads further pages
        mRecycleView.addOnScrollListener(endLessScollListener=new EndlessScrollListener(mGridLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                load(current_page,response -> {});
            }
        });
    }

    @Override
    public void setAdapter(BaseDoujinAdapter adapter) {
        mAdapter =adapter;

    }

    /**
     * Redraws the whole grid.
     */
    protected void notificationDataChange(){
        mBaseAdapter.notifyDataSetChanged();
    }
}
