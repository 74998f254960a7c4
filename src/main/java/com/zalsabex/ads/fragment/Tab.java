/*
 * Identifies tabs; this story fragment reports PLAY through getTab().
 */
package com.zalsabex.ads.fragment;

public enum Tab {
    NEW,
    DOUJIN,
    FAVORITES,
    LANGUAGE,
    PLAY;
}
