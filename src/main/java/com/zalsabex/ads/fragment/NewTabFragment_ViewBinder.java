/*
 * Lets ButterKnife bind a NewTabFragment: bind wraps the fragment, finder and source in a
 * NewTabFragment_ViewBinding and returns it for unbinding.
 */
package com.zalsabex.ads.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewTabFragment_ViewBinder
  implements ViewBinder<NewTabFragment>
{
  public Unbinder bind(Finder finder, NewTabFragment fragment, Object source)
  {
    return new NewTabFragment_ViewBinding<>(fragment, finder, source);
  }
}
