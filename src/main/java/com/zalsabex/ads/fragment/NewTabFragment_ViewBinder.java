package com.zalsabex.ads.fragment;

import butterknife.Unbinder;
import butterknife.a.b;
import butterknife.a.c;

public final class NewTabFragment_ViewBinder
  implements c<NewTabFragment>
{
  public Unbinder bind(b finder, NewTabFragment fragment, Object source)
  {
    return new NewTabFragment_ViewBinding<>(fragment, finder, source);
  }
}
