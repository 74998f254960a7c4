/*
 * Lets ButterKnife bind a DoujinFragment by returning a new DoujinFragment_ViewBinding built from
 * the target, finder and source.
 */
package com.zalsabex.ads.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DoujinFragment_ViewBinder implements ViewBinder<DoujinFragment> {
  @Override
  public Unbinder bind(Finder finder, DoujinFragment target, Object source) {
    return new DoujinFragment_ViewBinding<>(target, finder, source);
  }
}
