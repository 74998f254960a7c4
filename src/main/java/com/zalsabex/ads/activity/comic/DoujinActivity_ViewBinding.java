/*
 * Binds DoujinActivity's ViewPager field by type and wires the no-ads image to gotoNoads through a
 * debounced listener. unbind() reverses both steps and clears the target, and it throws if called
 * twice.
 */
package com.zalsabex.ads.activity.comic;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalsabex.ads.R;

public class DoujinActivity_ViewBinding<T extends DoujinActivity> implements Unbinder {
  protected T target;

  /**
   * Only the clicked view is retained, because its listener must be removed on unbind.
   */
  private View view2131689605;

  public DoujinActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Looks up and casts in one step, and fails if the view is missing or has another type.
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    View view;
    view = finder.findRequiredView(source, R.id.noAdsImageView, "method 'gotoNoads'");
    view2131689605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoNoads();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;

    view2131689605.setOnClickListener(null);
    view2131689605 = null;

    this.target = null;
  }
}
