/*
 * Glide module that fetches every GlideUrl through an OkHttp client limited to HTTP/1.1, with
 * 200-second connect, read and write timeouts. applyOptions leaves the builder at its defaults.
 */
package com.zalsabex.ads.helper;

import android.content.Context;

import com.bumptech.glide.integration.okhttp.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Protocol;

import java.io.InputStream;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class MyGlideModule implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide registry) {

        OkHttpClient client = new OkHttpClient();
        // Only HTTP/1.1 is offered, so the client does not negotiate newer protocols.
        client.setProtocols(Arrays.asList(Protocol.HTTP_1_1));
        client.setConnectTimeout(200L, TimeUnit.SECONDS);
        client.setReadTimeout(200L, TimeUnit.SECONDS);
        client.setWriteTimeout(200L, TimeUnit.SECONDS);

        // Registers the loader for GlideUrl-to-InputStream loads, so those requests go through
        // this client instead of Glide's default.
        registry.register(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(client));
    }
}
