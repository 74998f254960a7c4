package com.zalsabex.ads.fragment;

import butterknife.Unbinder;
import butterknife.a.b;
import butterknife.a.c;

public final class DoujinFragment_ViewBinder implements c<DoujinFragment> {
  @Override
  public Unbinder bind(b finder, DoujinFragment target, Object source) {
    return new DoujinFragment_ViewBinding<>(target, finder, source);
  }
}
