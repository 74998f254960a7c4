/*
 * Stand-in for Google Mobile Ads' banner view (com.google.android.gms.ads.AdView), which is not rebuilt
 * here: a view a layout can hold; no ad is ever served.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Nothing is served. */
    public void loadAd(AdRequest request) {
    }
}
