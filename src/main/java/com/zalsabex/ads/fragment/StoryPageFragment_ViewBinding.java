package com.zalsabex.ads.fragment;

import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.a.b;

import com.zalsabex.ads.R;

import jp.shts.android.storiesprogressview.StoriesProgressView;

public class StoryPageFragment_ViewBinding<T extends StoryPageFragment> implements Unbinder {
  protected T target;

  public StoryPageFragment_ViewBinding(T target, b finder, Object source) {
    this.target = target;

    target.storiesProgressView = finder.a(source, R.id.stories, "field 'storiesProgressView'", StoriesProgressView.class);
    target.mDoujinImageView = finder.a(source, R.id.doujinImageView, "field 'mDoujinImageView'", ImageView.class);
    target.mProgressBar = finder.a(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mSkip = finder.a(source, R.id.skip, "field 'mSkip'");
    target.mReverse = finder.a(source, R.id.reverse, "field 'mReverse'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.storiesProgressView = null;
    target.mDoujinImageView = null;
    target.mProgressBar = null;
    target.mSkip = null;
    target.mReverse = null;

    this.target = null;
  }
}
