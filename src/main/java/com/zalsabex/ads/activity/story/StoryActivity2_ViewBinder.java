package com.zalsabex.ads.activity.story;

import butterknife.Unbinder;
import butterknife.a.b;
import butterknife.a.c;

public final class StoryActivity2_ViewBinder implements c<StoryActivity2> {
  @Override
  public Unbinder bind(b finder, StoryActivity2 target, Object source) {
    return new StoryActivity2_ViewBinding<>(target, finder, source);
  }
}
