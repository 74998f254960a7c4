/*
 * Fills a DoujonPageFragment's image and progress bar fields from the source through the Finder,
 * and nulls them on unbind. A second unbind throws, because target is cleared at the end of the
 * first.
 */
package com.zalsabex.ads.fragment;

import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalsabex.ads.R;

public class DoujonPageFragment_ViewBinding<T extends DoujonPageFragment> implements Unbinder {
  protected T target;

  public DoujonPageFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted text names the field in the error raised when a required view cannot be found.
    target.mDoujinImageView = finder.findRequiredViewAsType(source, R.id.doujinImageView, "field 'mDoujinImageView'", ImageView.class);
    target.mProgressBar = finder.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDoujinImageView = null;
    target.mProgressBar = null;

    this.target = null;
  }
}
