package com.zalsabex.ads.fragment;

import butterknife.Unbinder;
import butterknife.a.b;
import butterknife.a.c;

public final class FavoritesFragment_ViewBinder implements c<FavoritesFragment> {
  @Override
  public Unbinder bind(b finder, FavoritesFragment target, Object source) {
    return new FavoritesFragment_ViewBinding<>(target, finder, source);
  }
}
