/*
 * Returns a StoryTabFragment_ViewBinding that binds the views of the given StoryTabFragment from
 * source.
 */
package com.zalsabex.ads.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoryTabFragment_ViewBinder implements ViewBinder<StoryTabFragment> {
  @Override public Unbinder bind(Finder finder, StoryTabFragment target, Object source) {
    return new StoryTabFragment_ViewBinding<>(target, finder, source);
  }
}
