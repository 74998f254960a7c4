/*
 * ButterKnife binding for StoryActivity: the constructor finds the required pager and stores it in
 * mViewPager, and unbind clears that field and drops the target.
 */
package com.zalsabex.ads.activity.story;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalsabex.ads.R;

public class StoryActivity_ViewBinding<T extends StoryActivity> implements Unbinder {
  protected T target;

  public StoryActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;

    this.target = null;
  }
}
