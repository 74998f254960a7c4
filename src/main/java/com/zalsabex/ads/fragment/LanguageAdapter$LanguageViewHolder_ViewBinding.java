package com.zalsabex.ads.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b;

import com.zalsabex.ads.R;

public class LanguageAdapter$LanguageViewHolder_ViewBinding<T extends LanguageAdapter.LanguageViewHolder>
  implements Unbinder
{
  protected T target;

  public LanguageAdapter$LanguageViewHolder_ViewBinding(T target, b finder, Object source)
  {
    this.target = target;
    target.mImageView = ((ImageView)finder.a(source, R.id.languageImageView, "field 'mImageView'", ImageView.class));
    target.mTextView = ((TextView)finder.a(source, R.id.languageTextView, "field 'mTextView'", TextView.class));
  }

  public void unbind()
  {
    LanguageAdapter.LanguageViewHolder target = (LanguageAdapter.LanguageViewHolder)this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.mImageView = null;
    target.mTextView = null;
    this.target = null;
  }
}
