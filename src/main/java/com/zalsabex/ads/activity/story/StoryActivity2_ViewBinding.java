/*
 * Looks up three views on the story screen by resource id and stores them in the activity's
 * fields. It clears those fields again on unbind, and a binding can be unbound only once.
 */
package com.zalsabex.ads.activity.story;

import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalsabex.ads.R;

import jp.shts.android.storiesprogressview.StoriesProgressView;

public class StoryActivity2_ViewBinding<T extends StoryActivity2> implements Unbinder {
  /**
   * Holds the activity only between construction and the first unbind. Null marks the bindings as
   * already cleared.
   */
  protected T target;

  public StoryActivity2_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.storiesProgressView = finder.findRequiredViewAsType(source, R.id.stories, "field 'storiesProgressView'", StoriesProgressView.class);
    target.mDoujinImageView = finder.findRequiredViewAsType(source, R.id.doujinImageView, "field 'mDoujinImageView'", ImageView.class);
    target.mProgressBar = finder.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.storiesProgressView = null;
    target.mDoujinImageView = null;
    target.mProgressBar = null;

    // Dropping the reference here is what makes any later unbind call hit the check above.
    this.target = null;
  }
}
