/*
 * Creates a new DoujinActivity_ViewBinding on each bind call; the returned Unbinder releases the
 * views and the listener.
 */
package com.zalsabex.ads.activity.comic;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DoujinActivity_ViewBinder implements ViewBinder<DoujinActivity> {
  @Override public Unbinder bind(Finder finder, DoujinActivity target, Object source) {
    return new DoujinActivity_ViewBinding<>(target, finder, source);
  }
}
