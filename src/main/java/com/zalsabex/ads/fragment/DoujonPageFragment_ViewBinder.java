/*
 * Delegates each bind request for a DoujonPageFragment to a new DoujonPageFragment_ViewBinding,
 * returned as the Unbinder.
 */
package com.zalsabex.ads.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DoujonPageFragment_ViewBinder implements ViewBinder<DoujonPageFragment> {
  @Override
  public Unbinder bind(Finder finder, DoujonPageFragment target, Object source) {
    return new DoujonPageFragment_ViewBinding<>(target, finder, source);
  }
}
