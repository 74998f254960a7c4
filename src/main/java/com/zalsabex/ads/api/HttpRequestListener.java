/*
 * Callback contract with two methods, each receiving the finished HttpResponse.
 */
package com.zalsabex.ads.api;

public interface HttpRequestListener {
    void onCompleted(HttpResponse response);

    void onCompletedInBackground(HttpResponse response);
}
