package com.zalsabex.ads.fragment;

import butterknife.Unbinder;
import butterknife.a.b;
import butterknife.a.c;

public final class DoujinTabFragment_ViewBinder implements c<DoujinTabFragment> {
  @Override
  public Unbinder bind(b finder, DoujinTabFragment target, Object source) {
    return new DoujinTabFragment_ViewBinding<>(target, finder, source);
  }
}
