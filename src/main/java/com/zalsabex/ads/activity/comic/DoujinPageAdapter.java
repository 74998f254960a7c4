/*
 * Pager adapter that supplies one DoujonPageFragment per path string, in list order.
 */
package com.zalsabex.ads.activity.comic;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zalsabex.ads.fragment.DoujonPageFragment;

import java.util.List;

public class DoujinPageAdapter extends FragmentPagerAdapter {
    /**
     * The list is held by reference, not copied, so the page count follows its current size.
     */
    private List<String> mPathList;

    public DoujinPageAdapter(FragmentManager fm, List<String> list) {
        super(fm);
        this.mPathList = list;
    }

    @Override
    public int getCount() {
        return mPathList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this when it has no stored fragment for a position.
        return DoujonPageFragment.newInstance(mPathList.get(position));
    }
}
