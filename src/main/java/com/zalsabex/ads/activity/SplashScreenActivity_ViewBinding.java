/*
 * ButterKnife binding for SplashScreenActivity: the constructor finds the required image view and
 * stores it in the activity's field, and unbind clears that field and drops the target.
 */
package com.zalsabex.ads.activity;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalsabex.ads.R;

public class SplashScreenActivity_ViewBinding<T extends SplashScreenActivity> implements Unbinder {
  protected T target;

  public SplashScreenActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mSplashScreenImageView = finder.findRequiredViewAsType(source, R.id.splashScreenImageView, "field 'mSplashScreenImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSplashScreenImageView = null;

    this.target = null;
  }
}
