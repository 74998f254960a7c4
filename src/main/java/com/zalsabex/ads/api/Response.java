/*
 * Pairs a typed Body with its ResponseType; isPresent is true only when both the body and its data
 * are non-null.
 */
package com.zalsabex.ads.api;

public class Response<T> {
    public Body<T> body;
    public ResponseType type;

    public boolean isPresent() {
        return body != null && body.getData() != null;
    }
}
