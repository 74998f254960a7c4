/*
 * RecyclerView adapter base for DoujinViewHolder rows that keeps one DoujinViewAdapter.Listener
 * for subclasses to notify.
 */
package com.zalsabex.ads.helper.central;

import android.support.v7.widget.RecyclerView;

import com.zalsabex.ads.fragment.DoujinViewAdapter;
import com.zalsabex.ads.fragment.DoujinViewHolder;

public abstract class BaseDoujinViewAdapter extends RecyclerView.Adapter<DoujinViewHolder> {

    /**
     * Null until setListener is called; it is protected so subclasses can forward row events to
     * it.
     */
    protected DoujinViewAdapter.Listener listener;

    public BaseDoujinViewAdapter() {
        super();
    }

    public DoujinViewAdapter.Listener getListener() {
        return listener;
    }

    public void setListener(DoujinViewAdapter.Listener listener) {
        this.listener = listener;
    }
}
