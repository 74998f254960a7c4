/*
 * Stand-in for Google Mobile Ads' interstitial ad (InterstitialAd), which is not rebuilt here: no ad is
 * ever served, so every load ends in onAdFailedToLoad with the no-fill code.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class g {

    public static final int ERROR_CODE_NO_FILL = 3;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private a_2 mListener;
    private boolean mLoading;

    public g(Context context) {
    }

    /** Sets the listener (setAdListener). */
    public void a(a_2 listener) {
        mListener = listener;
    }

    /** Sets the ad unit id (setAdUnitId). */
    public void a(String adUnitId) {
    }

    /** Loads an ad (loadAd). */
    public void a(c_2 request) {
        mLoading = true;
        mHandler.post(() -> {
            mLoading = false;
            if (mListener != null) {
                mListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
            }
        });
    }

    /** Whether an ad is loaded (isLoaded). */
    public boolean a() {
        return false;
    }

    /** Whether an ad is loading (isLoading). */
    public boolean b() {
        return mLoading;
    }

    /** Shows the loaded ad (show); there is none. */
    public void c() {
    }
}
