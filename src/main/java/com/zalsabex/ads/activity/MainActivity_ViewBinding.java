/*
 * ButterKnife binding for MainActivity. The constructor looks up the cancel text, search field,
 * container and no-ads image, stores them in the activity's fields, and attaches debounced click
 * listeners that call cancelSearch, focusSearch and gotoNoAdsApp. Views with listeners are kept in
 * private fields so that unbind() can detach them. unbind() then clears the activity fields and
 * the target.
 */
package com.zalsabex.ads.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalsabex.ads.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * Views that carry click listeners, kept only so unbind can remove those listeners.
   */
  private View view2131689601;

  private View view2131689602;

  private View view2131689605;

  public MainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and the description string names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.cancelTextView, "field 'mCancelTextView' and method 'cancelSearch'");
    target.mCancelTextView = finder.castView(view, R.id.cancelTextView, "field 'mCancelTextView'", TextView.class);
    view2131689601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelSearch();
      }
    });
    view = finder.findRequiredView(source, R.id.searchEditText, "field 'mSearchEditText' and method 'focusSearch'");
    target.mSearchEditText = finder.castView(view, R.id.searchEditText, "field 'mSearchEditText'", AutoCompleteTextView.class);
    view2131689602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.focusSearch();
      }
    });
    // The container gets a field but no listener, so no private reference is kept for unbind.
    target.mContainer = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
    view = finder.findRequiredView(source, R.id.noAdsImageView, "method 'gotoNoAdsApp'");
    view2131689605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoNoAdsApp();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of dereferencing
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCancelTextView = null;
    target.mSearchEditText = null;
    target.mContainer = null;

    view2131689601.setOnClickListener(null);
    view2131689601 = null;
    view2131689602.setOnClickListener(null);
    view2131689602 = null;
    view2131689605.setOnClickListener(null);
    view2131689605 = null;

    this.target = null;
  }
}
