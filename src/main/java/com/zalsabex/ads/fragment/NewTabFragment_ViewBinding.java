/*
 * ButterKnife binding for NewTabFragment: the constructor finds the required RecyclerView and
 * stores it in mRecycleView, and unbind clears that field and drops the target.
 */
package com.zalsabex.ads.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalsabex.ads.R;

public class NewTabFragment_ViewBinding<T extends NewTabFragment> implements Unbinder {
  protected T target;

  public NewTabFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRecycleView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycleView = null;

    this.target = null;
  }
}
