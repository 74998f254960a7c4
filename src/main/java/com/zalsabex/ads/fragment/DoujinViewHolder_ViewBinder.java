/*
 * Delegates each bind request for a DoujinViewHolder to a new DoujinViewHolder_ViewBinding, which
 * is returned as the Unbinder.
 */
package com.zalsabex.ads.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DoujinViewHolder_ViewBinder implements ViewBinder<DoujinViewHolder> {
  @Override
  public Unbinder bind(Finder finder, DoujinViewHolder target, Object source) {
    return new DoujinViewHolder_ViewBinding<>(target, finder, source);
  }
}
