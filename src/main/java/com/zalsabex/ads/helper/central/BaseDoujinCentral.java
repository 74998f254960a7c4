package com.zalsabex.ads.helper.central;

import com.e.b.b;
import com.e.b.i;
import com.zalsabex.ads.fragment.DoujinViewAdapter;

public abstract class BaseDoujinCentral implements DoujinViewAdapter.Listener {

    // Shared event bus for favorite changes between centrals
    public static b bus = new b(i.a);

    BaseDoujinAdapter mAdapter;

    public void setAdapter(BaseDoujinAdapter adapter) {
        this.mAdapter = adapter;
    }

    public abstract void create();
    public abstract void resume();
}
