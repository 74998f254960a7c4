/*
 * Lets a fragment push child fragments into an overlay container stacked above its own content,
 * with slide animations, and reacts as those children appear and disappear. A child finds its
 * StackableFragment parent in onAttach. When the child's content is created, it calls the parent's
 * onStackableChanged with true, which pauses the parent and slides its content out. When the
 * child's view is destroyed, it calls with false, which slides the parent's content back in and
 * resumes it. An animation key in a separate locker is held while entry or return animations run,
 * and runOnAnimationComplete passes runnables to that locker. Back-stack entries are named after
 * the child's hashCode, which lets finish pop a child by itself.
 */
package com.zalsabex.ads.fragment.BaseFragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.zalsabex.ads.R;
import com.zalsabex.ads.fragment.BaseInterface.IAnimationRunner;
import com.zalsabex.ads.fragment.BaseInterface.IStackableFragment;
import com.zalsabex.ads.utility.OptionalUtils;

import dallador.android.library.concurrent.Async;
import dallador.android.library.concurrent.EventLocker;
import dallador.android.library.helper.KeyboardHelper;

public class StackableFragment extends BaseFragment implements IAnimationRunner, IStackableFragment {
    private static final String KEY_ANIMATION = "animation";
    private StackableFragment mParentStackableFragment;
    /**
     * This locker is separate from the private one in BaseFragment and is used only with the
     * animation key.
     */
    private EventLocker mEventLocker = new EventLocker();
    private View mFragmentContainer;

    public StackableFragment() {

    }

    /**
     * This is called through Async.main once the anim_duration delay scheduled in
     * onActivityCreated has elapsed.
     */
    final void onStartAnimationComplete() {
        mEventLocker.unlock(KEY_ANIMATION);
    }

    @Override
    public void addStackFragment(Fragment fragment) {
        // The default push slides the child in from the right and the parent out to the left, and
        // popping reverses this.
        addStackFragment(fragment, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void addStackFragment(Fragment fragment, int enterAnimationRes, int exitAnimationRest) {
        // Passing 0 for both pop animations means popping this child runs no custom animation.
        addStackFragment(fragment, enterAnimationRes, exitAnimationRest, 0, 0);
    }

    @Override
    public void addStackFragment(Fragment fragment, int enterAnimationRes, int exitAnimationRest, int popEnterAnimationRes, int popExitAnimationRest) {
        // A clickable container consumes touches, so taps do not fall through to the content
        // underneath while a child is shown. onStackableChanged with false turns this off again.
        mFragmentContainer.setClickable(true);
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(enterAnimationRes, exitAnimationRest, popEnterAnimationRes, popExitAnimationRest);
        fragmentTransaction.add(R.id.fragment_container, fragment);
        // The entry is named with the child's hashCode. When that child calls finish, it pops by
        // its own hashCode from getFragmentManager, which for a child is this fragment's child
        // manager, so the names match.
        fragmentTransaction.addToBackStack(String.valueOf(fragment.hashCode()));
        fragmentTransaction.commit();
    }

    public void finish() {
        // POP_BACK_STACK_INCLUSIVE removes the named entry together with every entry added above
        // it.
        getFragmentManager().popBackStack(String.valueOf(hashCode()), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The animation key is locked first and then unlocked after the anim_duration integer
        // resource through onStartAnimationComplete. This keeps the lock roughly in step with the
        // entry animation.
        mEventLocker.lock(KEY_ANIMATION);
        Async.main(this::onStartAnimationComplete, getResources().getInteger(R.integer.anim_duration));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The parent is recorded only when it is itself a StackableFragment. Otherwise the field
        // stays null and the parent notifications are skipped.
        if (getParentFragment() != null && getParentFragment() instanceof StackableFragment) {
            this.mParentStackableFragment = (StackableFragment) getParentFragment();
        }
    }

    @Override
    public void onContentViewCreated(View contentView, Bundle savedInstanceState) {
        super.onContentViewCreated(contentView, savedInstanceState);

        // The container is created in code with the fragment_container id so that
        // addStackFragment's add call can target it. It is added to the content layout's parent
        // after the content, so it sits on top.
        mFragmentContainer = new FrameLayout(getActivity());
        mFragmentContainer.setId(R.id.fragment_container);
        ((ViewGroup) getContentLayout().getParent()).addView(mFragmentContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        OptionalUtils.ifPresent(mParentStackableFragment, parent -> parent.onStackableChanged(StackableFragment.this, true));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The parent is told the child is gone, and the reference is then dropped. onAttach sets
        // it again if the fragment reattaches.
        OptionalUtils.ifPresent(mParentStackableFragment, parent -> parent.onStackableChanged(StackableFragment.this, false));
        mParentStackableFragment = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        KeyboardHelper.hideKeyboard(getActivity());
    }

    protected void onStackableChanged(StackableFragment stackableFragment, boolean hasBackStack) {
        // Invalidating the options menu lets the activity rebuild its menu for whichever fragment
        // is now on top.
        getActivity().invalidateOptionsMenu();
        if (hasBackStack) {
            // onPause is called directly, which sets the paused flag and hides the keyboard while
            // a child covers this fragment. The matching onResume call runs when the child leaves.
            onPause();
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_left);
            getContentLayout().startAnimation(animation);
        } else {
            // Touch blocking is released here, and the animation key is held until the slide-in
            // ends, so work given to runOnAnimationComplete is routed through the locker during
            // the return animation.
            mFragmentContainer.setClickable(false);
            mEventLocker.lock(KEY_ANIMATION);
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_left);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    mEventLocker.unlock(KEY_ANIMATION);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationStart(Animation animation) {

                }
            });
            getContentLayout().startAnimation(animation);
            onResume();
        }
    }

    @Override
    public void runOnAnimationComplete(Runnable r) {
        mEventLocker.run(r);
    }
}
