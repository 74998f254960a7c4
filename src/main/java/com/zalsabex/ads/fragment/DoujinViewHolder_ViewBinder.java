package com.zalsabex.ads.fragment;

import butterknife.Unbinder;
import butterknife.a.b;
import butterknife.a.c;

public final class DoujinViewHolder_ViewBinder implements c<DoujinViewHolder> {
  @Override
  public Unbinder bind(b finder, DoujinViewHolder target, Object source) {
    return new DoujinViewHolder_ViewBinding<>(target, finder, source);
  }
}
