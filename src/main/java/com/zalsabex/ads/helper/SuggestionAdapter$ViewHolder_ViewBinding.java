/*
 * Looks up the text1 and movieImageView views in the source and stores them in the holder's
 * fields. unbind clears both fields and drops the holder.
 */
package com.zalsabex.ads.helper;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalsabex.ads.R;

public class SuggestionAdapter$ViewHolder_ViewBinding<T extends SuggestionAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SuggestionAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Required lookups fail when the view is absent or is of another type.
    target.textView = finder.findRequiredViewAsType(source, R.id.text1, "field 'textView'", TextView.class);
    target.movieImageView = finder.findRequiredViewAsType(source, R.id.movieImageView, "field 'movieImageView'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView = null;
    target.movieImageView = null;

    this.target = null;
  }
}
