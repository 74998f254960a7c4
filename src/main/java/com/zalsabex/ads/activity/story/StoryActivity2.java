/*
 * Shows a fixed list of image addresses as a timed story sequence. StoriesProgressView runs one
 * segment per entry in strings and calls onNext or onPrev, which move counter by one and load that
 * image with Glide. While an image loads, the timer is paused and the spinner is shown; Glide's
 * success and failure callbacks both hide the spinner and start or resume the timer. The reverse
 * and skip views step backward or forward on tap, and holding either one pauses the timer until
 * release.
 */
package com.zalsabex.ads.activity.story;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.zalsabex.ads.R;
import com.zalsabex.ads.activity.BaseAppActivity;
import com.zalsabex.ads.utility.BitmapUtils;

import jp.shts.android.storiesprogressview.StoriesProgressView;

import dallador.android.library.concurrent.Async;

public class StoryActivity2 extends BaseAppActivity implements StoriesProgressView.StoriesListener {

    @BindView(R.id.doujinImageView)
    ImageView mDoujinImageView;

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    @BindView(R.id.stories)
    StoriesProgressView storiesProgressView;

    /**
     * Index into strings of the image being shown or loaded. It starts at 0 for the first load in
     * onCreate and is changed only by onNext (++) and onPrev (--).
     */
    private int counter = 0;
    /**
     * pressTime is the wall-clock time in milliseconds of the last ACTION_DOWN on reverse or skip;
     * limit is the hold length in milliseconds beyond which the release is consumed instead of
     * counting as a tap.
     */
    long pressTime = 0L, limit = 500L;
    /**
     * Its length sets the segment count in onCreate, so segment i of the progress view matches
     * index i here.
     */
    String[] strings = {
            "http://i7.mangareader.net/erementar-gerad/70/erementar-gerad-1396600.jpg",
            "https://stackoverflow.com/questions/32503327/glide-listener-doesnt-work",
            "http://i3.mangareader.net/erementar-gerad/70/erementar-gerad-1396599.jpg",
            "http://i4.mangareader.net/blood-and-steel/4/blood-and-steel-2589927.jpg",
            "http://i6.mangareader.net/bakuman/149/bakuman-2691749.jpg",
            "http://i6.mangareader.net/hajimete-no-aku/144/hajimete-no-aku-3447309.jpg",
            "http://i4.mangareader.net/hajimete-no-aku/144/hajimete-no-aku-3447305.jpg",
            "http://i10.mangareader.net/hajimete-no-aku/144/hajimete-no-aku-3447307.jpg",
            "http://i4.mangareader.net/bakuman/149/bakuman-2691747.jpg"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.story_activity);
        ButterKnife.bind(this);
        storiesProgressView = (StoriesProgressView) findViewById(R.id.stories);
        storiesProgressView.setStoriesCount(strings.length); // <- set stories
        storiesProgressView.setStoryDuration(5000L); // <- set a story duration
        storiesProgressView.setStoriesListener(this); // <- set listener

        // The first image (index 0) is loaded before the timer runs, and both listener branches
        // call startStories, so a failed load still starts the sequence instead of leaving it
        // stalled.
        Glide.with(this)
                .load(strings[counter])
                .asBitmap()
                .fitCenter()
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        storiesProgressView.startStories();
                        mProgressBar.setVisibility(View.GONE);
                        // Returning false does not consume the event, so Glide still goes on to
                        // the target below.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        storiesProgressView.startStories();
                        mProgressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(mDoujinImageView) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                        // Sets the bitmap returned by BitmapUtils.resizedBitmap instead of the
                        // decoded resource itself.
                        mDoujinImageView.setImageBitmap(BitmapUtils.resizedBitmap(resource));
                    }
                });

        // bind reverse view
        View reverse = findViewById(R.id.reverse);
        reverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                storiesProgressView.reverse();
            }
        });
        // The touch listener gets each event before the click listener; when it returns true on
        // release, the view's own touch handling is skipped and the click never fires.
        reverse.setOnTouchListener(onTouchListener);
        // bind skip view
        View skip = findViewById(R.id.skip);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                storiesProgressView.skip();
            }
        });
        skip.setOnTouchListener(onTouchListener);
    }

    @Override
    protected void onDestroy() {
        storiesProgressView.destroy();

        super.onDestroy();
    }

    @Override
    public void onNext() {
        // The timer is paused and the spinner shown before the next load starts. Either Glide
        // callback then resumes the timer, so a broken image does not stop the sequence.
        Async.main(() -> {
            mProgressBar.setVisibility(View.VISIBLE);
            storiesProgressView.pause();
            try {
                // The pre-increment updates counter before indexing. If it goes past the last
                // entry (9 entries: counter 8 becomes 9), the array access throws and the catch
                // below closes the activity.
                Glide.with(StoryActivity2.this)
                        .load(strings[++counter])
                        .asBitmap()
                        .fitCenter()
                        .listener(new RequestListener<String, Bitmap>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                                storiesProgressView.resume();
                                mProgressBar.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                storiesProgressView.resume();
                                mProgressBar.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(mDoujinImageView) {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                                mDoujinImageView.setImageBitmap(BitmapUtils.resizedBitmap(resource));
                            }
                        });
            } catch (Exception ex) {
                // Any exception thrown while building or starting the request ends the activity.
                // Failures reported later by Glide go to onException instead.
                finish();
            }
        }, 10);
    }

    @Override
    public void onPrev() {
        Async.main(() -> {
            mProgressBar.setVisibility(View.VISIBLE);
            storiesProgressView.pause();
            try {
                // Mirrors onNext but steps back. At counter 0 the pre-decrement gives -1, the
                // array access throws, and the activity finishes.
                Glide.with(StoryActivity2.this)
                        .load(strings[--counter])
                        .asBitmap()
                        .listener(new RequestListener<String, Bitmap>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                                storiesProgressView.resume();
                                mProgressBar.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                storiesProgressView.resume();
                                mProgressBar.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(mDoujinImageView) {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                                mDoujinImageView.setImageBitmap(BitmapUtils.resizedBitmap(resource));
                            }
                        });
            } catch (Exception ex) {
                finish();
            }
        }, 10);
    }

    @Override
    public void onComplete() {

    }

    /**
     * As a field initializer, this runs when the activity is constructed, so it is already
     * assigned when onCreate attaches it to both views.
     */
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Holding a finger on either view pauses the current segment.
                    pressTime = System.currentTimeMillis();
                    storiesProgressView.pause();
                    // Returning false leaves the press unconsumed, so the view still tracks it and
                    // the later release can produce a click.
                    return false;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    long now = System.currentTimeMillis();
                    storiesProgressView.resume();
                    // The timer resumes either way. Pressed at 1000 ms and released at 1700 ms
                    // gives 700 > 500, so true is returned and the hold does not step; released at
                    // 1300 ms gives 300, so false is returned and the click steps.
                    return limit < now - pressTime;
            }
            // Other actions such as ACTION_MOVE are not consumed.
            return false;
        }
    };
}
