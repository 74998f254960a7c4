package com.zalsabex.ads.activity.comic;

import butterknife.Unbinder;
import butterknife.a.b;
import butterknife.a.c;

public final class DoujinActivity_ViewBinder implements c<DoujinActivity> {
  @Override public Unbinder bind(b finder, DoujinActivity target, Object source) {
    return new DoujinActivity_ViewBinding<>(target, finder, source);
  }
}
