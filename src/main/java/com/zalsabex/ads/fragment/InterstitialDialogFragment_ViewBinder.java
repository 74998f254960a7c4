/*
 * Delegates each bind request for an InterstitialDialogFragment to a new
 * InterstitialDialogFragment_ViewBinding, which it returns so the caller can unbind later.
 */
package com.zalsabex.ads.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InterstitialDialogFragment_ViewBinder implements ViewBinder<InterstitialDialogFragment> {
  @Override
  public Unbinder bind(Finder finder, InterstitialDialogFragment target, Object source) {
    return new InterstitialDialogFragment_ViewBinding<>(target, finder, source);
  }
}
