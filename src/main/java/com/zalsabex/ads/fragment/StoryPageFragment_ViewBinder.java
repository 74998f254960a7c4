/*
 * Returns a StoryPageFragment_ViewBinding for the target, which looks up and assigns its view
 * fields from source.
 */
package com.zalsabex.ads.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoryPageFragment_ViewBinder implements ViewBinder<StoryPageFragment> {
  @Override public Unbinder bind(Finder finder, StoryPageFragment target, Object source) {
    return new StoryPageFragment_ViewBinding<>(target, finder, source);
  }
}
