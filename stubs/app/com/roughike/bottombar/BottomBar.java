/*
 * Stand-in for BottomBar (com.roughike.bottombar), which is not served here: a row whose child views
 * are the tabs; selecting a tab, by a tap or by the default position, calls onTabSelected(tab id).
 */
package com.roughike.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BottomBar extends LinearLayout {

    private OnTabSelectListener mListener;
    private int mSelectedPosition = -1;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(v -> selectTabAtPosition(position));
        }
    }

    public int getTabCount() {
        return getChildCount();
    }

    public TextView getTabAtPosition(int position) {
        return (TextView) getChildAt(position);
    }

    /**
     * This stub only stores the listener, while the library's BottomBar also calls it at once with
     * the current tab.
     */
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public void setDefaultTabPosition(int position) {
        selectTabAtPosition(position);
    }

    private void selectTabAtPosition(int position) {
        if (position == mSelectedPosition) {
            return;
        }
        mSelectedPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        View tab = getChildAt(position);
        if (mListener != null) {
            mListener.onTabSelected(tab.getId());
        }
    }
}
