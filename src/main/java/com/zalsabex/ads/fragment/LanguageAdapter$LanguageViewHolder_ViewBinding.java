/*
 * Fills a language row holder's image and text fields from the row view when constructed, and
 * clears them on unbind; the stored target doubles as the marker of whether the binding is still
 * live.
 */
package com.zalsabex.ads.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalsabex.ads.R;

public class LanguageAdapter$LanguageViewHolder_ViewBinding<T extends LanguageAdapter.LanguageViewHolder>
  implements Unbinder
{
  protected T target;

  public LanguageAdapter$LanguageViewHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    // Both lookups are required lookups by id and type, and the quoted text names the field being
    // filled if the lookup fails.
    target.mImageView = ((ImageView)finder.findRequiredViewAsType(source, R.id.languageImageView, "field 'mImageView'", ImageView.class));
    target.mTextView = ((TextView)finder.findRequiredViewAsType(source, R.id.languageTextView, "field 'mTextView'", TextView.class));
  }

  public void unbind()
  {
    LanguageAdapter.LanguageViewHolder target = (LanguageAdapter.LanguageViewHolder)this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.mImageView = null;
    target.mTextView = null;
    this.target = null;
  }
}
