/*
 * Scroll listener that asks for the next page of data when a RecyclerView driven by a
 * LinearLayoutManager scrolls near its end. The loading flag holds back requests until the item
 * count grows past the total recorded at the last load. Once it has grown, coming within
 * visibleThreshold items of the end raises current_page and calls onLoadMore. setLastPage must be
 * given a value above 1, because lastPage starts at 0 and current_page at 1, and no load fires
 * while lastPage is not greater.
 */
package com.zalsabex.ads.helper;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public static String TAG = EndlessScrollListener.class.getSimpleName();

    private int previousTotal = 0;
    private boolean loading = true;
    private int visibleThreshold = 5;
    int firstVisibleItem, visibleItemCount, totalItemCount;

    private int current_page = 1;

    private LinearLayoutManager mLinearLayoutManager;
    private int lastPage;

    public EndlessScrollListener(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = mLinearLayoutManager.getItemCount();
        firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();

        // A loading state clears only when new items arrive. If a load adds nothing, the state
        // stays set and no further pages are requested.
        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }
        // For example, 20 items with 6 visible and the first at 9 gives 14 <= 14, so page 2 is
        // requested.
        if (!loading && (totalItemCount - visibleItemCount)
                <= (firstVisibleItem + visibleThreshold) && lastPage > current_page) {
            // End has been reached

            current_page++;

            onLoadMore(current_page);

            loading = true;
        }
    }

    public abstract void onLoadMore(int page);

    public void setLastPage(int lastPage) {
        this.lastPage = lastPage;
    }
}
