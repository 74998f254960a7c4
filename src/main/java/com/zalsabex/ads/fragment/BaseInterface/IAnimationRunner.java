/*
 * Contract for running a callback once an animation has finished.
 */
package com.zalsabex.ads.fragment.BaseInterface;

public interface IAnimationRunner {
    void runOnAnimationComplete(final Runnable runOnCompleteAnimation);
}
