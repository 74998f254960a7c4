/*
 * ButterKnife binder that creates the binding object attaching views from the source to a
 * SuggestionAdapter.ViewHolder.
 */
package com.zalsabex.ads.helper;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SuggestionAdapter$ViewHolder_ViewBinder implements ViewBinder<SuggestionAdapter.ViewHolder> {
  @Override public Unbinder bind(Finder finder, SuggestionAdapter.ViewHolder target, Object source) {
    return new SuggestionAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
