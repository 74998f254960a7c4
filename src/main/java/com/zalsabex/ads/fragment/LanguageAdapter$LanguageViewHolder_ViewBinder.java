package com.zalsabex.ads.fragment;

import butterknife.Unbinder;
import butterknife.a.b;
import butterknife.a.c;

public final class LanguageAdapter$LanguageViewHolder_ViewBinder
  implements c<LanguageAdapter.LanguageViewHolder>
{
  public Unbinder bind(b finder, LanguageAdapter.LanguageViewHolder holder, Object source)
  {
    return new LanguageAdapter$LanguageViewHolder_ViewBinding<>(holder, finder, source);
  }
}
