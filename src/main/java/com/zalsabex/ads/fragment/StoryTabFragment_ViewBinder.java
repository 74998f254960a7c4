package com.zalsabex.ads.fragment;

import butterknife.Unbinder;
import butterknife.a.b;
import butterknife.a.c;

public final class StoryTabFragment_ViewBinder implements c<StoryTabFragment> {
  @Override public Unbinder bind(b finder, StoryTabFragment target, Object source) {
    return new StoryTabFragment_ViewBinding<>(target, finder, source);
  }
}
