/*
 * Sets fade-in and fade-out resources as the enter and exit animations for full-screen dialog
 * fragments that extend this class.
 */
package com.zalsabex.ads.fragment;

import com.zalsabex.ads.R;

import dallador.android.library.fragment.FullscreenDialogFragment;

public class BaseFullscreenDialogFragment extends FullscreenDialogFragment {
    @Override
    public int getEnterAnimation() {
        return R.anim.fade_in;
    }

    @Override
    public int getExitAnimation() {
        return R.anim.fade_out;
    }
}
