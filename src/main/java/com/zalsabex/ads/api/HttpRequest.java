/*
 * Sends HTTP requests through one shared OkHttp client and can keep successful response bodies in
 * an in-memory string LRU cache, keyed by the URL plus the non-null parameters. request() looks up
 * the cache on a background thread. On the main thread it then reports a cancellation, delivers
 * the cached body, or runs the network request; CACHE_AND_RELOAD delivers the cached body and then
 * also runs the network request. Every outcome goes through onRequestComplete, which calls the
 * listener's background hook first and its main-thread hook after. When caching is on, a
 * successful body is written to the cache before it is delivered.
 */
package com.zalsabex.ads.api;

import android.util.Log;

import com.koushikdutta.async.util.FileCache;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.zalsabex.ads.helper.FileHelper;
import com.zalsabex.ads.utility.StringLruCache;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import dallador.android.library.concurrent.Async;
import dallador.android.library.concurrent.QThread;
import dallador.android.library.concurrent.ThreadQueue;
import lombok.Data;

public class HttpRequest {
    private static final String BASIC_AUTH_USERNAME = "username";
    private static final String BASIC_AUTH_PASSWORD = "password";
    private static final OkHttpClient mClient = new OkHttpClient();
    /**
     * The capacity passed is 2 * 1024 * 1024 = 2,097,152; how entries are measured against it is
     * decided by StringLruCache.
     */
    private static final StringLruCache mRequestCache = new StringLruCache(2 * 1024 * 1024);

    /**
     * The write happens on a background thread and the callback runs on the main thread
     * afterwards, so anything the callback delivers is already in the cache; a null callback is
     * allowed.
     */
    static void cacheRequest(final String key, final String result, final Runnable callback) {
        Async.background(() -> {
            mRequestCache.put(key, result);
        }).main(() -> {
            if (callback != null) {
                callback.run();
            }
        });
    }

    /**
     * The key text is the URL followed by "#name:value" for each non-null parameter, in the map's
     * iteration order; for example "u" with {p=1} gives "u#p:1" before FileCache.toKeyString
     * converts it. A parameter set to null adds nothing, so {p=null} gives the same key as no
     * parameters.
     */
    public static String getKey(String url, Map<String, Object> params) {
        StringBuilder keys = new StringBuilder();
        keys.append(url);
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    keys.append("#").append(key).append(":").append(value.toString());
                }
            }
        }
        String key = keys.toString();
        return FileCache.toKeyString(key);
    }

    /**
     * A new ThreadQueue is made for each completion: run() calls onCompletedInBackground, and
     * onCompleted then calls the listener's onCompleted and, if given, the callback. request()
     * uses that callback to start the reload only after the cached result has been delivered. The
     * listener must not be null.
     */
    static void onRequestComplete(
            ResponseType type,
            String result,
            HttpRequestListener listener,
            Runnable callback) {
        HttpResponse response = new HttpResponse();
        response.type = type;
        response.result = result;
        ThreadQueue queue = new ThreadQueue();
        queue.add(new QThread<Void, Void>() {
            @Override
            public Void run(Void... params) {
                listener.onCompletedInBackground(response);
                return null;
            }

            @Override
            public void onCompleted(Void aVoid) {
                listener.onCompleted(response);
                if (callback != null) {
                    callback.run();
                }
            }
        });
        queue.start();
    }

    /**
     * The key is built as in request(), so the URL and parameters must match those of the cached
     * request.
     */
    public static void removeCache(RequestData data) {
        String key = getKey(data.url, data.params);
        mRequestCache.remove(key);
    }

    /**
     * Returns the RequestCall at once; the lookup, the network call and the delivery all happen
     * later.
     */
    public static RequestCall request(
            RequestData data,
            HttpRequestListener listener) {

        RequestCall call = new RequestCall();

        // Filled only by the background lookup, and only when caching is on; the network callback
        // reads it later, after the lookup has finished.
        StringBuilder cacheKey = new StringBuilder();
        Runnable runnable = () -> {
            Request.Builder requestBuilder = new Request.Builder();

            MultipartBuilder mRequestBody = null;
            // A multipart form body is built only when there are parameters. File values become
            // file parts with a MIME type from FileHelper, other values are sent as toString(),
            // and null values are skipped.
            if (data.params != null && data.params.size() > 0) {
                mRequestBody = new MultipartBuilder().type(MultipartBuilder.FORM);
                for (Map.Entry<String, Object> entry : data.params.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    if (value != null) {
                        if (File.class.isInstance(value)) {
                            File file = (File) value;
                            String name = file.getName();
                            String type = FileHelper.getMimeType(file);
                            mRequestBody.addFormDataPart(
                                    key,
                                    name,
                                    RequestBody.create(MediaType.parse(type), file));
                        } else {
                            mRequestBody.addFormDataPart(key, value.toString());
                        }
                    }
                }
            }
            Log.e("url", data.url);
            requestBuilder.url(data.url);
            // Without a body the builder keeps OkHttp's default GET method.
            if (mRequestBody != null) {
                requestBuilder.post(mRequestBody.build());
            }

            mClient.setConnectTimeout(200, TimeUnit.SECONDS);
            mClient.setReadTimeout(200, TimeUnit.SECONDS);
            mClient.setWriteTimeout(200, TimeUnit.SECONDS);
            Call okCall = mClient.newCall(requestBuilder.build());
            call.clear();
            call.setCall(okCall);
            okCall.enqueue(new Callback() {
                @Override
                public void onFailure(Request request, final IOException e) {
                    // A cancelled OkHttp call reports CANCELED, any other failure reports FAILED;
                    // in both cases no result is delivered and nothing is cached.
                    boolean isCanceled = okCall.isCanceled();
                    call.setCompleted(true);
                    onRequestComplete(isCanceled ? ResponseType.CANCELED : ResponseType.FAILED, null, listener, null);
                }

                @Override
                public void onResponse(Response response) {
                    // The holders let the delivery lambda below read values that are assigned
                    // inside the try block.
                    final AtomicReference<String> resultReference = new AtomicReference<>();
                    final AtomicReference<IOException> errorReference = new AtomicReference<>();
                    call.setCompleted(true);
                    try {
                        resultReference.set(response.body().string());
                        // Any status other than 200, such as 201, counts as FAILED, but the body
                        // that was read is still passed as the result.
                        errorReference.set(response.code() == 200 ? null : new IOException(response.toString()));
                    } catch (IOException e) {
                        errorReference.set(e);
                    }
                    Runnable callback = () -> {
                        onRequestComplete(
                                errorReference.get() == null ? ResponseType.OK : ResponseType.FAILED,
                                resultReference.get(),
                                listener,
                                null);
                    };

                    // Only error-free bodies are cached, and the delivery then waits until the
                    // cache write has finished.
                    if (data.getCacheMode() != CacheMode.NONE && errorReference.get() == null) {
                        cacheRequest(cacheKey.toString(), resultReference.get(), callback);
                    } else {
                        callback.run();
                    }
                }
            });
        };

        AtomicBoolean isCache = new AtomicBoolean();
        AtomicReference<String> cacheValue = new AtomicReference<>();
        Async.background(() -> {
            if (data.getCacheMode() != CacheMode.NONE) {
                cacheKey.append(getKey(data.url, data.params));
                cacheValue.set(mRequestCache.get(cacheKey.toString()));

                if (cacheValue.get() != null) {
                    isCache.set(true);
                }
            }
        }).main(() -> {
            // Cancellation is checked first, so a request cancelled during the lookup never
            // delivers a cached value.
            if (call.isCanceled()) {
                onRequestComplete(ResponseType.CANCELED, null, listener, null);
            } else if (isCache.get()) {
                // A cache hit is delivered as OK. For CACHE_AND_RELOAD the network request then
                // runs too, so the listener completes twice; any other mode except NONE stops at
                // the cached value.
                onRequestComplete(
                        ResponseType.OK,
                        cacheValue.get(),
                        listener,
                        data.cacheMode == CacheMode.CACHE_AND_RELOAD ? runnable : null);
            } else {
                runnable.run();
            }
        });

        return call;
    }

    /**
     * Lombok generates the accessors; cacheMode defaults to NONE, which turns off both the lookup
     * and the storing.
     */
    @Data
    public static class RequestData {
        private String url;
        private Map<String, Object> params;
        private CacheMode cacheMode = CacheMode.NONE;
    }
}
