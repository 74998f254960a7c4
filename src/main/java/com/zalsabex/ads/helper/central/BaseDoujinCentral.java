/*
 * Base for a central that receives view-adapter events and reaches the adapter, list and view
 * through an injected BaseDoujinAdapter.
 */
package com.zalsabex.ads.helper.central;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;
import com.zalsabex.ads.fragment.DoujinViewAdapter;

public abstract class BaseDoujinCentral implements DoujinViewAdapter.Listener {

    // Shared event bus for favorite changes between centrals
    public static Bus bus = new Bus(ThreadEnforcer.ANY);

    /**
     * Package-private, so subclasses in this package read it directly; it stays null until
     * setAdapter is called.
     */
    BaseDoujinAdapter mAdapter;

    public void setAdapter(BaseDoujinAdapter adapter) {
        this.mAdapter = adapter;
    }

    public abstract void create();
    public abstract void resume();
}
