package com.zalsabex.ads.fragment;

import butterknife.Unbinder;
import butterknife.a.b;
import butterknife.a.c;

public final class StoryPageFragment_ViewBinder implements c<StoryPageFragment> {
  @Override public Unbinder bind(b finder, StoryPageFragment target, Object source) {
    return new StoryPageFragment_ViewBinding<>(target, finder, source);
  }
}
