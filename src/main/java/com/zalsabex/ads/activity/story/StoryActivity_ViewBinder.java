package com.zalsabex.ads.activity.story;

import butterknife.Unbinder;
import butterknife.a.b;
import butterknife.a.c;

public final class StoryActivity_ViewBinder implements c<StoryActivity> {
  @Override
  public Unbinder bind(b finder, StoryActivity target, Object source) {
    return new StoryActivity_ViewBinding<>(target, finder, source);
  }
}
