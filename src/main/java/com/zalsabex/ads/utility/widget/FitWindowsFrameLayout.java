/*
 * A frame layout that, on Lollipop and later, sets its own top margin to the negative status bar
 * height before each measure pass once its parent is attached to a window. On earlier versions it
 * measures as a plain FrameLayout.
 */
package com.zalsabex.ads.utility.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalsabex.ads.utility.ViewUtils;

public class FitWindowsFrameLayout extends FrameLayout {

    public FitWindowsFrameLayout(Context context) {
        super(context);
    }

    public FitWindowsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitWindowsFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FitWindowsFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // getParent is cast to View, so this layout must sit inside a View parent; the
            // Lollipop guard also covers isAttachedToWindow, which needs API 19.
            if(((View)getParent()).isAttachedToWindow()){
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
                int statusBarHeight = ViewUtils.getStatusBarHeight(getContext());
                // For example, a 24 px status bar gives topMargin -24; it is set before
                // super.onMeasure, so this pass sees the new value.
                layoutParams.topMargin = -statusBarHeight;
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
