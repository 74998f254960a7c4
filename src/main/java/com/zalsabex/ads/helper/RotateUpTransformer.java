/*
 * Page transformer that tilts each page in its plane about the top centre, 15 degrees per unit of
 * position.
 */
package com.zalsabex.ads.helper;

import android.view.View;

public class RotateUpTransformer extends BaseTransformer {
    private static final float ROT_MOD = -15f;


    @Override
    protected boolean isPagingEnabled() {
        return true;
    }

    @Override
    protected void onTransform(View view, float position) {
        final float width = view.getWidth();
        // For example, position 1 gives -15 degrees and position -0.5 gives 7.5 degrees.
        final float rotation = ROT_MOD * position;


        view.setPivotX(width * 0.5f);
        view.setPivotY(0f);
        view.setTranslationX(0f);
        view.setRotation(rotation);
    }
}
