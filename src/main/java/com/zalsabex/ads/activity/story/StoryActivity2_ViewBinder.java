/*
 * Gives ButterKnife a factory that creates a StoryActivity2_ViewBinding whenever views are bound
 * to a StoryActivity2.
 */
package com.zalsabex.ads.activity.story;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoryActivity2_ViewBinder implements ViewBinder<StoryActivity2> {
  @Override
  public Unbinder bind(Finder finder, StoryActivity2 target, Object source) {
    return new StoryActivity2_ViewBinding<>(target, finder, source);
  }
}
