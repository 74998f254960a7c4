/*
 * Looks up the six views a DoujinViewHolder needs from the source through the given Finder and
 * stores them in the holder's fields, then clears those same fields on unbind. The constructor
 * does the lookup and unbind undoes it. Unbind can run only once per binding, since it nulls
 * target at the end and throws when called again.
 */
package com.zalsabex.ads.fragment;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalsabex.ads.R;

public class DoujinViewHolder_ViewBinding<T extends DoujinViewHolder> implements Unbinder {
  /**
   * The holder being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  public DoujinViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleTextView = finder.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.comicImageView = finder.findRequiredViewAsType(source, R.id.comicImageView, "field 'comicImageView'", ImageView.class);
    target.favoriteImageView = finder.findRequiredViewAsType(source, R.id.favoriteImageView, "field 'favoriteImageView'", ImageView.class);
    target.progressBar = finder.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // container and iconPlayLayout are taken as plain View, without the type check used for the
    // fields above.
    target.container = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.iconPlayLayout = finder.findRequiredView(source, R.id.iconPlayLayout, "field 'iconPlayLayout'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTextView = null;
    target.comicImageView = null;
    target.favoriteImageView = null;
    target.progressBar = null;
    target.container = null;
    target.iconPlayLayout = null;

    this.target = null;
  }
}
