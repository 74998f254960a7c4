package com.zalsabex.ads.fragment;

import butterknife.Unbinder;
import butterknife.a.b;
import butterknife.a.c;

public final class InterstitialDialogFragment_ViewBinder implements c<InterstitialDialogFragment> {
  @Override
  public Unbinder bind(b finder, InterstitialDialogFragment target, Object source) {
    return new InterstitialDialogFragment_ViewBinding<>(target, finder, source);
  }
}
