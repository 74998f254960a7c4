package com.zalsabex.ads.activity.comic;

import android.support.v4.b.q;
import android.support.v4.b.v;
import android.support.v4.b.z;

import com.zalsabex.ads.fragment.DoujonPageFragment;

import java.util.List;

public class DoujinPageAdapter extends z {
    private List<String> mPathList;

    public DoujinPageAdapter(v fm, List<String> list) {
        super(fm);
        this.mPathList = list;
    }

    @Override
    public int getCount() {
        return mPathList.size();
    }

    @Override
    public q getItem(int position) {
        return DoujonPageFragment.newInstance(mPathList.get(position));
    }
}
