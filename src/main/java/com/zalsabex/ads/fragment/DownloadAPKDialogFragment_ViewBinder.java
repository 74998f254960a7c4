package com.zalsabex.ads.fragment;

import butterknife.Unbinder;
import butterknife.a.b;
import butterknife.a.c;

public final class DownloadAPKDialogFragment_ViewBinder implements c<DownloadAPKDialogFragment> {
  @Override
  public Unbinder bind(b finder, DownloadAPKDialogFragment target, Object source) {
    return new DownloadAPKDialogFragment_ViewBinding<>(target, finder, source);
  }
}
