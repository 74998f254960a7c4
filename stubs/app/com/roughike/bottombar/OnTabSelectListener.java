/*
 * Stand-in for BottomBar's tab listener (com.roughike.bottombar), which is not served here.
 */
package com.roughike.bottombar;

public interface OnTabSelectListener {
    void onTabSelected(int tabId);
}
