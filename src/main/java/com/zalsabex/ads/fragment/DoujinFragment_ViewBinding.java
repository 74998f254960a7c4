/*
 * ButterKnife binding for DoujinFragment: the constructor finds the required BottomBar and stores
 * it in mBottomBar, and unbind clears that field and drops the target.
 */
package com.zalsabex.ads.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.roughike.bottombar.BottomBar;
import com.zalsabex.ads.R;

public class DoujinFragment_ViewBinding<T extends DoujinFragment> implements Unbinder {
  protected T target;

  public DoujinFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBottomBar = finder.findRequiredViewAsType(source, R.id.bottomBar, "field 'mBottomBar'", BottomBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBottomBar = null;

    this.target = null;
  }
}
