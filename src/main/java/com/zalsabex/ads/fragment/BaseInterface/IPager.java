/*
 * Page selection callbacks plus queries for selection, pause and options-menu permission.
 */
package com.zalsabex.ads.fragment.BaseInterface;

public interface IPager {

    void onPageSelected();

    void onPageDeselected();

    boolean isPageSelected();

    boolean isPaused();

    boolean canCreateOptionsMenu();
}
