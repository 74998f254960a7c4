package com.zalsabex.ads.fragment;

import butterknife.Unbinder;
import butterknife.a.b;
import butterknife.a.c;

public final class DoujonPageFragment_ViewBinder implements c<DoujonPageFragment> {
  @Override
  public Unbinder bind(b finder, DoujonPageFragment target, Object source) {
    return new DoujonPageFragment_ViewBinding<>(target, finder, source);
  }
}
