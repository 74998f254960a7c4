/*
 * Shows one StoryPageFragment per comic id, in list order, so the page count equals the size of
 * the list.
 */
package com.zalsabex.ads.activity.story;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zalsabex.ads.fragment.StoryPageFragment;

import java.util.ArrayList;

public class StoryPageAdapter extends FragmentPagerAdapter {

    private ArrayList<Integer> mComicId;

    public StoryPageAdapter(FragmentManager fm, ArrayList<Integer> mComicId) {
        super(fm);
        // Keeps the caller's list by reference, so later changes to that list change both getCount
        // and getItem.
        this.mComicId = mComicId;
    }

    @Override
    public int getCount() {
        return mComicId.size();
    }

    @Override
    public Fragment getItem(int position) {
        return StoryPageFragment.newInstance(mComicId.get(position));
    }
}
