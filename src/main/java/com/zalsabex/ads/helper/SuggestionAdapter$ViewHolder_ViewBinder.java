package com.zalsabex.ads.helper;

import butterknife.Unbinder;
import butterknife.a.b;
import butterknife.a.c;

public final class SuggestionAdapter$ViewHolder_ViewBinder implements c<SuggestionAdapter.ViewHolder> {
  @Override public Unbinder bind(b finder, SuggestionAdapter.ViewHolder target, Object source) {
    return new SuggestionAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
