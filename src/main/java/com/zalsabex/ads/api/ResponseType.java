/*
 * Outcome of a request: success, cancellation, or failure.
 */
package com.zalsabex.ads.api;

public enum ResponseType {
    OK,
    CANCELED,
    FAILED
}
