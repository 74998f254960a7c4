/*
 * Stand-in for Google Mobile Ads' interstitial ad (InterstitialAd), which is not rebuilt here: no ad is
 * ever served, so every load ends in onAdFailedToLoad with the no-fill code.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    public static final int ERROR_CODE_NO_FILL = 3;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AdListener mListener;
    private boolean mLoading;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener listener) {
        mListener = listener;
    }

    /**
     * The stub ignores the id; Google Mobile Ads needs one set before loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        mLoading = true;
        mHandler.post(() -> {
            mLoading = false;
            if (mListener != null) {
                mListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public boolean isLoading() {
        return mLoading;
    }

    /** There is never a loaded ad to show. */
    public void show() {
    }
}
