package com.zalsabex.ads.tab;

import android.support.v4.b.q;

public interface TabControllable<E extends Enum<E>, T extends q> {
    FragmentTabController<E, T> getFragmentTabController();
}
