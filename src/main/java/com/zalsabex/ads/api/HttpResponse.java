/*
 * Carries a request's outcome as a ResponseType plus its result string.
 */
package com.zalsabex.ads.api;

public class HttpResponse {
    public ResponseType type;
    public String result;
}
