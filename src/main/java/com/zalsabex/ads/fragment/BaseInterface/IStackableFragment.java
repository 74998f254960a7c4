package com.zalsabex.ads.fragment.BaseInterface;

import android.support.v4.b.q;

public interface IStackableFragment {


    void addStackFragment(q stackFragment);

    void addStackFragment(q stackFragment, int enterAnim, int exitAnim);

    void addStackFragment(q stackFragment, int enterAnim, int exitAnim, int popEnterAnim, int popExitAnim);


}
