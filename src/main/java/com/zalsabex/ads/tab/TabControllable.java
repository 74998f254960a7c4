/*
 * Lets a type expose its FragmentTabController, typed by an enum and a Fragment class.
 */
package com.zalsabex.ads.tab;

import android.support.v4.app.Fragment;

public interface TabControllable<E extends Enum<E>, T extends Fragment> {
    FragmentTabController<E, T> getFragmentTabController();
}
