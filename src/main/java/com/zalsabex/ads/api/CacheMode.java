/*
 * Three cache modes, with ordinals running from 0 for NONE to 2 for CACHE_AND_RELOAD.
 */
package com.zalsabex.ads.api;

public enum CacheMode {

    NONE,
    CACHE_ONLY,
    CACHE_AND_RELOAD
}
