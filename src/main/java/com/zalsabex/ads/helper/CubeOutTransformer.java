/*
 * Page transformer that turns each page about its vertical axis, 30 degrees per unit of position.
 */
package com.zalsabex.ads.helper;

import android.view.View;

public class CubeOutTransformer extends BaseTransformer {


    @Override
    public boolean isPagingEnabled() {
        return true;
    }

    @Override
    protected void onTransform(View view, float position) {
        // A negative position hinges the page on its right edge, and any other position on its
        // left, so each page turns about the edge nearer the centre.
        view.setPivotX(position < 0f ? view.getWidth() : 0f);
        view.setPivotY(view.getHeight() * 0.5f);
        view.setRotationY(30f * position);
    }
}
