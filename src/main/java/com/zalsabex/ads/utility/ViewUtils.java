/*
 * Converts between dp and px using the device density, checks whether a point falls inside a
 * view's translated bounds, and reads the system status bar height.
 */
package com.zalsabex.ads.utility;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.DisplayMetrics;
import android.view.View;

public class ViewUtils {

    /**
     * The scale factor is densityDpi/160; at 480 dpi, 10 dp gives 30 px, and pxToDp divides by the
     * same factor, rounding to the nearest integer.
     */
    public static int dpToPx(final int dp, Context context) {
        return Math.round(dp * (context.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT));
    }

    public static int pxToDp(final int px, Context context) {
        return Math.round(px / (context.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT));
    }

    public static boolean hitTest(View view, int x, int y) {
        // Adding 0.5 before the cast rounds non-negative translations to the nearest pixel.
        final int tx = (int) (ViewCompat.getTranslationX(view) + 0.5f);
        final int ty = (int) (ViewCompat.getTranslationY(view) + 0.5f);

        final int left = view.getLeft() + tx;
        final int right = view.getRight() + tx;
        final int top = view.getTop() + ty;
        final int bottom = view.getBottom() + ty;

        // getLeft and the other edges are relative to the parent, so x and y must be in the
        // parent's coordinates; the edges are inclusive.
        return (x >= left) && (x <= right) && (y >= top) && (y <= bottom);
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is not found, so the result stays 0.
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
