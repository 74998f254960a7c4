/*
 * Delegates each bind request for a DownloadAPKDialogFragment to a new
 * DownloadAPKDialogFragment_ViewBinding, which it returns so the caller can unbind later.
 */
package com.zalsabex.ads.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DownloadAPKDialogFragment_ViewBinder implements ViewBinder<DownloadAPKDialogFragment> {
  @Override
  public Unbinder bind(Finder finder, DownloadAPKDialogFragment target, Object source) {
    return new DownloadAPKDialogFragment_ViewBinding<>(target, finder, source);
  }
}
