/*
 * Callback contract telling a tab's content when it gains or loses selection.
 */
package com.zalsabex.ads.tab;

public interface TabChild {
    void onTabSelected();
    void onTabDeselected();
}
