package com.zalsabex.ads.activity.story;

import android.support.v4.b.q;
import android.support.v4.b.v;
import android.support.v4.b.z;

import com.zalsabex.ads.fragment.StoryPageFragment;

import java.util.ArrayList;

public class StoryPageAdapter extends z {

    private ArrayList<Integer> mComicId;

    public StoryPageAdapter(v fm, ArrayList<Integer> mComicId) {
        super(fm);
        this.mComicId = mComicId;
    }

    @Override
    public int getCount() {
        return mComicId.size();
    }

    @Override
    public q getItem(int position) {
        return StoryPageFragment.newInstance(mComicId.get(position));
    }
}
