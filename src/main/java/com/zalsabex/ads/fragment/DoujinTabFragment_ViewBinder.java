/*
 * Lets ButterKnife bind a DoujinTabFragment by returning a new DoujinTabFragment_ViewBinding built
 * from the target, finder and source.
 */
package com.zalsabex.ads.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DoujinTabFragment_ViewBinder implements ViewBinder<DoujinTabFragment> {
  @Override
  public Unbinder bind(Finder finder, DoujinTabFragment target, Object source) {
    return new DoujinTabFragment_ViewBinding<>(target, finder, source);
  }
}
