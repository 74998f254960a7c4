/*
 * Page transformer that enlarges pages as they move off centre and fades them out entirely beyond
 * one page away.
 */
package com.zalsabex.ads.helper;

import android.view.View;

public class ZoomOutTranformer extends BaseTransformer {
    @Override
    protected void onTransform(View view, float position) {
        final float scale = 1 + Math.abs(position);
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setPivotX(view.getWidth() * 0.5f);
        view.setPivotY(view.getHeight() * 0.5f);
        // For example, position 0.5 gives scale 1.5 and alpha 0.5, while position 1 gives scale 2
        // and alpha 0.
        view.setAlpha(position < -1f || position > 1f ? 0f : 1f - (scale - 1f));
        // Exactly at -1 the page is also moved left by its own width.
        if (position == -1f) {
            view.setTranslationX(view.getWidth() * -1);
        }
    }
}
