/*
 * Binds an InterstitialDialogFragment's six text views and wires two clickable views to the
 * fragment's gotoNoAds and closeDialog methods. The constructor finds the views through the Finder
 * and keeps its own references to the two clickable ones. That lets unbind detach their listeners
 * after clearing the fragment's fields. Unbind can run once; target is nulled at its end, and a
 * second call throws.
 */
package com.zalsabex.ads.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalsabex.ads.R;

public class InterstitialDialogFragment_ViewBinding<T extends InterstitialDialogFragment> implements Unbinder {
  protected T target;

  /**
   * Held here as well as in target.mDownload, so unbind can still reach the view after clearing
   * the target's field.
   */
  private View gotoNoAdsView;

  /**
   * The close view has no field on the target, so this is the only reference unbind can use to
   * detach its listener.
   */
  private View closeImageView;

  public InterstitialDialogFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mLine1TextView = finder.findRequiredViewAsType(source, R.id.line1TextView, "field 'mLine1TextView'", TextView.class);
    target.mLine2TextView = finder.findRequiredViewAsType(source, R.id.line2TextView, "field 'mLine2TextView'", TextView.class);
    target.mLine3TextView = finder.findRequiredViewAsType(source, R.id.line3TextView, "field 'mLine3TextView'", TextView.class);
    target.mLine4TextView = finder.findRequiredViewAsType(source, R.id.line4TextView, "field 'mLine4TextView'", TextView.class);
    target.mTextView1 = finder.findRequiredViewAsType(source, R.id.text1, "field 'mTextView1'", TextView.class);
    target.mTextView2 = finder.findRequiredViewAsType(source, R.id.text2, "field 'mTextView2'", TextView.class);
    // One view serves both as the mDownload field and as the click source for gotoNoAds.
    view = finder.findRequiredView(source, R.id.gotoNoAdsTextView, "field 'mDownload' and method 'gotoNoAds'");
    target.mDownload = view;
    gotoNoAdsView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap does not call gotoNoAds twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoNoAds();
      }
    });
    view = finder.findRequiredView(source, R.id.closeImageView, "method 'closeDialog'");
    closeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDialog();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLine1TextView = null;
    target.mLine2TextView = null;
    target.mLine3TextView = null;
    target.mLine4TextView = null;
    target.mTextView1 = null;
    target.mTextView2 = null;
    target.mDownload = null;

    // Removing the listeners stops a later click from calling into a target whose fields have
    // already been cleared.
    gotoNoAdsView.setOnClickListener(null);
    gotoNoAdsView = null;
    closeImageView.setOnClickListener(null);
    closeImageView = null;

    this.target = null;
  }
}
