/*
 * The fragment uses a translucent, title-less full-screen theme from onCreate, and onStart
 * stretches the dialog window to match the parent. Both animations play on the fragment's own
 * content view rather than on the window, and close keeps that view on screen until its exit
 * animation ends.
 */
package dallador.android.library.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * A dialog fragment that fills the screen, playing {@link #getEnterAnimation()} when it opens and
 * {@link #getExitAnimation()} on {@link #close()}.
 */
public class FullscreenDialogFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getEnterAnimation() != 0 && getView() != null) {
            getView().startAnimation(AnimationUtils.loadAnimation(getContext(), getEnterAnimation()));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs in onStart because the dialog does not exist yet during onCreate, where
        // getDialog() would return null.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public int getEnterAnimation() {
        return 0;
    }

    public int getExitAnimation() {
        return 0;
    }

    public void close() {
        // With no exit animation or no view there is nothing to play, so the dialog is dismissed
        // at once.
        if (getExitAnimation() == 0 || getView() == null) {
            dismissAllowingStateLoss();
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(getContext(), getExitAnimation());
        getView().startAnimation(animation);
        // Dismissal waits for the animation's duration. The state-loss variant still works when
        // close is called after the host has saved its state.
        getView().postDelayed(this::dismissAllowingStateLoss, animation.getDuration());
    }
}
