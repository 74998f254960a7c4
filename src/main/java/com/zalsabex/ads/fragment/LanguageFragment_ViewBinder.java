package com.zalsabex.ads.fragment;

import butterknife.Unbinder;
import butterknife.a.b;
import butterknife.a.c;

public final class LanguageFragment_ViewBinder
  implements c<LanguageFragment>
{
  public Unbinder bind(b finder, LanguageFragment fragment, Object source)
  {
    return new LanguageFragment_ViewBinding<>(fragment, finder, source);
  }
}
