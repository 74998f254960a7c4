/*
 * Lets ButterKnife bind a language row holder: bind creates the binding that fills the holder's
 * image and text views, and returns it for unbinding.
 */
package com.zalsabex.ads.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LanguageAdapter$LanguageViewHolder_ViewBinder
  implements ViewBinder<LanguageAdapter.LanguageViewHolder>
{
  public Unbinder bind(Finder finder, LanguageAdapter.LanguageViewHolder holder, Object source)
  {
    return new LanguageAdapter$LanguageViewHolder_ViewBinding<>(holder, finder, source);
  }
}
