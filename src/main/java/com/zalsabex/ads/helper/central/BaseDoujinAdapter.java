/*
 * Abstract source that gives a central the view adapter, the backing comic list and the
 * RecyclerView that shows them.
 */
package com.zalsabex.ads.helper.central;

import android.support.v7.widget.RecyclerView;

import com.zalsabex.ads.model.Comic;

import java.util.List;

public abstract class BaseDoujinAdapter {

    public abstract BaseDoujinViewAdapter getAdapter();

    public abstract List<Comic> getItemList();

    public abstract RecyclerView getRecyclerView();
}
