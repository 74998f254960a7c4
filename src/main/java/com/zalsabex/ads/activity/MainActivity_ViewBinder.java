package com.zalsabex.ads.activity;

import butterknife.Unbinder;
import butterknife.a.b;
import butterknife.a.c;

public final class MainActivity_ViewBinder implements c<MainActivity> {
  @Override public Unbinder bind(b finder, MainActivity target, Object source) {
    return new MainActivity_ViewBinding<>(target, finder, source);
  }
}
