package com.zalsabex.ads.activity;

import butterknife.Unbinder;
import butterknife.a.b;
import butterknife.a.c;

public final class SplashScreenActivity_ViewBinder implements c<SplashScreenActivity> {
  @Override public Unbinder bind(b finder, SplashScreenActivity target, Object source) {
    return new SplashScreenActivity_ViewBinding<>(target, finder, source);
  }
}
