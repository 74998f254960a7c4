/*
 * Delegates each bind request for a FavoritesFragment to a new FavoritesFragment_ViewBinding,
 * returned as the Unbinder.
 */
package com.zalsabex.ads.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FavoritesFragment_ViewBinder implements ViewBinder<FavoritesFragment> {
  @Override
  public Unbinder bind(Finder finder, FavoritesFragment target, Object source) {
    return new FavoritesFragment_ViewBinding<>(target, finder, source);
  }
}
