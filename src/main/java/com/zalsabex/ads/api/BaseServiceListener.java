/*
 * An empty marker interface that declares no callbacks of its own.
 */
package com.zalsabex.ads.api;

public interface BaseServiceListener {
}
