/*
 * Gives ButterKnife a factory that builds a StoryActivity_ViewBinding whenever views are bound to
 * a StoryActivity.
 */
package com.zalsabex.ads.activity.story;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoryActivity_ViewBinder implements ViewBinder<StoryActivity> {
  @Override
  public Unbinder bind(Finder finder, StoryActivity target, Object source) {
    return new StoryActivity_ViewBinding<>(target, finder, source);
  }
}
