package com.zalsabex.ads.helper;

import android.support.v4.view.ViewPager;
import android.view.View;

public abstract class BaseTransformer implements ViewPager.PageTransformer {

    protected abstract void onTransform(View view, float position);

    @Override
    public void transformPage(View page, float position) {
        // without paging the pages stay in place and only the transformation shows
        page.setTranslationX(isPagingEnabled() ? 0f : -page.getWidth() * position);
        onTransform(page, position);
    }

    protected boolean isPagingEnabled() {
        return false;
    }
}
