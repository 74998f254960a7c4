/*
 * Splash screen that shows an image and, after a 2000L delay posted through Async.main, opens
 * MainActivity and closes itself. The navigation runs inside an EventLocker that onPause locks and
 * onResume unlocks under one shared key.
 */
package com.zalsabex.ads.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsabex.ads.R;

import dallador.android.library.concurrent.Async;
import dallador.android.library.concurrent.EventLocker;

public class SplashScreenActivity extends BaseAppActivity {

    /**
     * The same key must be used to build the locker and in lock and unlock.
     */
    private static final String KEY_ON_PAUSED = "on_paused";

    @BindView(R.id.splashScreenImageView)
    ImageView mSplashScreenImageView;

    private EventLocker mEventLocker;

    final void openMainPage() {

        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the splash from the back stack, so Back in MainActivity does not
        // return here.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen_activity);
        ButterKnife.bind(this);

        mEventLocker = new EventLocker(KEY_ON_PAUSED);

        // The locker is created first so this callback and the pause and resume hooks share it.
        Async.main(() -> {
            mEventLocker.run(() -> {

                openMainPage();
            });
        }, 2000L);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mEventLocker.lock(KEY_ON_PAUSED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mEventLocker.unlock(KEY_ON_PAUSED);
    }

    @Override
    protected void setStatusBar() {

        // setStatusBarColor and this window flag exist only from Lollipop (API 21) on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // let the window draw the status bar background itself
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // Takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set above.
            window.setStatusBarColor(getResources().getColor(R.color.dim_background));
        }
    }
}
