/*
 * Lets ButterKnife bind a LanguageFragment: bind wraps the fragment, finder and source in a
 * LanguageFragment_ViewBinding and returns it for unbinding.
 */
package com.zalsabex.ads.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LanguageFragment_ViewBinder
  implements ViewBinder<LanguageFragment>
{
  public Unbinder bind(Finder finder, LanguageFragment fragment, Object source)
  {
    return new LanguageFragment_ViewBinding<>(fragment, finder, source);
  }
}
