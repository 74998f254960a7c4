/*
 * Entry point ButterKnife calls for SplashScreenActivity; each bind call builds a new binding that
 * the caller must later unbind.
 */
package com.zalsabex.ads.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SplashScreenActivity_ViewBinder implements ViewBinder<SplashScreenActivity> {
  @Override public Unbinder bind(Finder finder, SplashScreenActivity target, Object source) {
    return new SplashScreenActivity_ViewBinding<>(target, finder, source);
  }
}
