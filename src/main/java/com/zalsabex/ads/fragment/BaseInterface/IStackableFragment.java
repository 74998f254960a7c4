/*
 * Contract for pushing a fragment onto a stack, with no animations, enter and exit animations, or
 * those plus pop animations.
 */
package com.zalsabex.ads.fragment.BaseInterface;

import android.support.v4.app.Fragment;

public interface IStackableFragment {


    void addStackFragment(Fragment stackFragment);

    void addStackFragment(Fragment stackFragment, int enterAnim, int exitAnim);

    void addStackFragment(Fragment stackFragment, int enterAnim, int exitAnim, int popEnterAnim, int popExitAnim);


}
