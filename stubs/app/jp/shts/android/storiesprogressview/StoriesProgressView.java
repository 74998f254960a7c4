/*
 * Stand-in for StoriesProgressView (jp.shts.android.storiesprogressview), which is not served here:
 * one bar a story; the current bar fills over the story's duration, then onNext is called, or
 * onComplete after the last story.
 */
package jp.shts.android.storiesprogressview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

public class StoriesProgressView extends LinearLayout {

    private static final long TICK_MILLIS = 50L;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<ProgressBar> mBars = new ArrayList<>();
    private StoriesListener mListener;
    private long mStoryDuration = 2000L;
    private long mElapsed;
    private int mCurrent = -1;
    private boolean mRunning;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mElapsed += TICK_MILLIS;
            mBars.get(mCurrent).setProgress((int) Math.min(100, mElapsed * 100 / mStoryDuration));
            if (mElapsed >= mStoryDuration) {
                skip();
            } else {
                mHandler.postDelayed(this, TICK_MILLIS);
            }
        }
    };

    public StoriesProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setStoriesCount(int count) {
        destroy();
        removeAllViews();
        mBars.clear();
        for (int i = 0; i < count; i++) {
            // Each story adds exactly one ProgressBar child, so getChildCount equals the story
            // count. The library's own view uses its own bar class with spacer views between the
            // bars, so its child count is higher.
            ProgressBar bar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(100);
            addView(bar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            mBars.add(bar);
        }
        mCurrent = -1;
    }

    public void setStoryDuration(long duration) {
        mStoryDuration = duration;
    }

    public void setStoriesListener(StoriesListener listener) {
        mListener = listener;
    }

    /** Skips to the next story. */
    public void skip() {
        if (mCurrent < 0) {
            return;
        }
        mBars.get(mCurrent).setProgress(100);
        if (mCurrent + 1 < mBars.size()) {
            mCurrent++;
            startCurrent();
            if (mListener != null) {
                mListener.onNext();
            }
        } else {
            destroy();
            if (mListener != null) {
                mListener.onComplete();
            }
        }
    }

    /** Goes back to the previous story, or restarts the first one. */
    public void reverse() {
        if (mCurrent < 0) {
            return;
        }
        mBars.get(mCurrent).setProgress(0);
        if (mCurrent > 0) {
            mCurrent--;
        }
        startCurrent();
        if (mListener != null) {
            mListener.onPrev();
        }
    }

    /** Starts the first story. */
    public void startStories() {
        if (mBars.isEmpty()) {
            return;
        }
        mCurrent = 0;
        startCurrent();
    }

    /** Stops the stories. */
    public void destroy() {
        mHandler.removeCallbacks(mTick);
        mRunning = false;
    }

    public void pause() {
        destroy();
    }

    public void resume() {
        if (mCurrent >= 0 && !mRunning) {
            mRunning = true;
            mHandler.postDelayed(mTick, TICK_MILLIS);
        }
    }

    private void startCurrent() {
        destroy();
        mElapsed = 0;
        mBars.get(mCurrent).setProgress(0);
        resume();
    }

    public interface StoriesListener {
        void onNext();

        void onPrev();

        void onComplete();
    }
}
