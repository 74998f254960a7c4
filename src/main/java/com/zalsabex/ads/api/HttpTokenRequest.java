/*
 * Adapts HttpRequestListener so that subclasses receive a typed Response<T>. Each call to
 * request() gets fresh request data from the supplier. The raw HttpResponse is converted in the
 * background hook, and the result is handed to the subclass on the main thread. A retry counter is
 * kept for callers to read and set.
 */
package com.zalsabex.ads.api;

import java8.util.function.Supplier;

public abstract class HttpTokenRequest<T> implements HttpRequestListener {
    public static final int MAX_RETRY_TIME = 1;
    private final Class<T> mCls;
    private final boolean mUseDecryption;
    private final Supplier<HttpRequest.RequestData> mDataSupplier;

    /**
     * Written in onCompletedInBackground and read in onCompleted; onRequestComplete runs these two
     * in that order. A CACHE_AND_RELOAD request completes twice and overwrites it.
     */
    private Response<T> mResponse;
    //  Api could apply many time, on that time used like count, reset default is 0
    private int mRetryNumber = 0;

    public HttpTokenRequest(Class<T> cls,
            Supplier<HttpRequest.RequestData> dataSupplier) {
        this(cls, false, dataSupplier);
    }

    public HttpTokenRequest(Class<T> cls,
            boolean useDecryption,
            Supplier<HttpRequest.RequestData> dataSupplier) {
        mCls = cls;
        mUseDecryption = useDecryption;
        mDataSupplier = dataSupplier;
    }

    /**
     * Subclasses may override this; by default it converts using the target class and the
     * decryption flag.
     */
    protected Response<T> getResponse(HttpResponse response) {
        return API.toResponse(mCls, response, mUseDecryption);
    }

    public int getRetryNumber() {
        return mRetryNumber;
    }

    @Override
    public final void onCompleted(HttpResponse response) {

        if (mResponse != null && mResponse.type == ResponseType.OK) {
            if (mResponse.body != null && mResponse.body.isError()) {
                int code = mResponse.body.getResponseCode();
            }
        }
        onCompleted(mResponse);
    }

    public abstract void onCompleted(Response<T> response);

    @Override
    public final void onCompletedInBackground(HttpResponse response) {
        mResponse = getResponse(response);
    }

    /**
     * The supplier is called on every request, so the data can differ from one call to the next.
     */
    public final RequestCall request() {
        return HttpRequest.request(mDataSupplier.get(), this);
    }

    public void setRetryNumber(int retryNumber) {
        this.mRetryNumber = retryNumber;
    }

    //  Api could apply many time, on that time used like count
    public void stepRetryNumber() {
        this.mRetryNumber++;
    }
}
