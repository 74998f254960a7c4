/*
 * Shows one comic as a tap-through story. On page creation it fetches the comic's picture paths,
 * sizes a StoriesProgressView to them and loads the first image. After that, the view's onNext and
 * onPrev callbacks move counter and load the matching image, pausing the progress until the image
 * arrives. counter is the shared index into path, and onPrev at index 0 and onComplete at the end
 * hand control to the hosting StoryActivityListener. An interstitial is requested whenever counter
 * lands on a multiple of Language.count, shown as soon as it loads, and the story stays paused
 * while it is open.
 */
package com.zalsabex.ads.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.zalsabex.ads.R;
import com.zalsabex.ads.activity.story.StoryActivityListener;
import com.zalsabex.ads.api.API;
import com.zalsabex.ads.api.RequestCall;
import com.zalsabex.ads.api.Response;
import com.zalsabex.ads.fragment.BaseFragment.PageFragment;
import com.zalsabex.ads.helper.LoadImageHelper;
import com.zalsabex.ads.model.Language;
import com.zalsabex.ads.utility.OptionalUtils;

import java.util.List;

import jp.shts.android.storiesprogressview.StoriesProgressView;

import dallador.android.library.concurrent.Async;

public class StoryPageFragment extends PageFragment implements StoriesProgressView.StoriesListener {

    public static final String ARG_COMIC_ID = "comicId";

    @BindView(R.id.stories)
    StoriesProgressView storiesProgressView;

    @BindView(R.id.doujinImageView)
    ImageView mDoujinImageView;

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    @BindView(R.id.skip)
    View mSkip;

    @BindView(R.id.reverse)
    View mReverse;

    /**
     * Image paths in display order; stays null until the getPicture response sets it.
     */
    private List<String> path;

    private RequestCall mRequest;
    private int comicId;
    Activity mActivity;
    private StoryActivityListener listener;

    /**
     * Index into path of the image on screen; firstLoadPicture uses 0, and onNext and onPrev move
     * it one step before loading.
     */
    private int counter = 0;

    /**
     * The progress animation starts only in the load callback, so the first story's 3-second timer
     * does not run while the image is still downloading.
     */
    private void firstLoadPicture() {
        try {

            LoadImageHelper.loadImage(path.get(counter), mDoujinImageView, () -> {
                storiesProgressView.startStories();
                mProgressBar.setVisibility(View.GONE);
            });
        } catch (Exception e) {
        }
    }

    /**
     * Puts the comic id in the arguments bundle so onCreate can read it back, including when the
     * fragment is recreated.
     */
    public static StoryPageFragment newInstance(int comicId) {
        StoryPageFragment fragment = new StoryPageFragment();
        Bundle args = new Bundle(1);
        args.putInt(ARG_COMIC_ID, comicId); // pass the data
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    InterstitialAd interstitialAd;
    private String interstitialUnitId;

    /**
     * Skips the request while one is in flight; a completed load reaches onAdLoaded, which shows
     * the ad.
     */
    private void requestNewInterstitial() {
        if (!interstitialAd.isLoading()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity is kept so failures can finish it. The host must also implement
        // StoryActivityListener, because onComplete, onPrev and the empty-path case call listener
        // without a null check.
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
        if (context instanceof StoryActivityListener) {
            listener = (StoryActivityListener) context;
        }

    }

    /**
     * StoriesProgressView calls this after the last story finishes, so the host moves on to the
     * next comic page.
     */
    @Override
    public void onComplete() {
        // Next
        listener.onNextPage();
    }

    @Override
    public void onContentViewCreated(View rootView, Bundle savedInstanceState) {
        super.onContentViewCreated(rootView, savedInstanceState);
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance, and with it counter and path, across configuration
        // changes.
        setRetainInstance(true);
        // Requires arguments created by newInstance.
        comicId = getArguments().getInt(ARG_COMIC_ID);
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.story_page_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        // Stops the progress animation and cancels the picture request if one was started.
        storiesProgressView.destroy();
        OptionalUtils.ifPresent(mRequest, RequestCall::cancel);
        super.onDestroy();

    }

    @Override
    public void onNext() {
        counter++;
        // Language.count is the ad interval, and a zero is replaced by 10 so the modulo below
        // never divides by zero. With 10, moving counter from 9 to 10 gives 10 % 10 == 0 and
        // requests an interstitial.
        if (Language.count == 0) Language.count = 10;
        if (counter % Language.count == 0 && !interstitialAd.isLoading()) requestNewInterstitial();
        // Shows the spinner and pauses the progress until the new image is loaded; if path.get
        // throws, for example when counter is past the last index, the activity is finished.
        Async.main(() -> {
            mProgressBar.setVisibility(View.VISIBLE);
            storiesProgressView.pause();
            try {

                LoadImageHelper.loadImage(path.get(counter), mDoujinImageView, () -> {
                    storiesProgressView.resume();
                    mProgressBar.setVisibility(View.GONE);
                });
            } catch (Exception e) {
                mActivity.finish();
            }
        }, 10);
    }

    @Override
    protected void onPageCreate() {
        super.onPageCreate();

        // The ad object is built before the picture request because onNext and onPrev call
        // isLoading on it; its unit id is set only once the response arrives.
        interstitialAd = new InterstitialAd(getContext());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Resumes the story that onAdOpened paused.
                storiesProgressView.resume();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Shows the ad on the UI thread as soon as loading completes, checking isLoaded
                // first.
                mActivity.runOnUiThread(() -> {
                    if (interstitialAd.isLoaded())
                        interstitialAd.show();
                });
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                storiesProgressView.pause();
            }
        });

        // A failed response finishes the activity, and an empty path list asks the host to drop
        // this comic instead of showing an empty story.
        mRequest = API.getPicture(comicId, response -> {
            if (response.isPresent()) {
                interstitialUnitId = response.body.getData().picture.getInterstitialUnitId();
                interstitialAd.setAdUnitId(interstitialUnitId);
                path = response.body.getData().picture.getPath();
                if (path.isEmpty()) listener.removeItem(comicId);
                else {
                    // Creates one progress segment per image, each lasting 3 seconds; registering
                    // this fragment routes the view's next, previous and complete events to
                    // onNext, onPrev and onComplete.
                    storiesProgressView.setStoriesCount(path.size());
                    storiesProgressView.setStoryDuration(3_000);
                    storiesProgressView.setStoriesListener(this);

                    firstLoadPicture();

                    // Image touch event work
                    mReverse.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            storiesProgressView.reverse();
                        }
                    });

                    // Both tap areas share onTouchListener, which pauses the story on press and
                    // consumes the release after a long hold so the click does not fire.
                    mReverse.setOnTouchListener(onTouchListener);


                    mSkip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            storiesProgressView.skip();
                        }
                    });

                    mSkip.setOnTouchListener(onTouchListener);

                }
            } else mActivity.finish();
        });

    }

    @Override
    public void onPrev() {
        // At the first image there is nothing earlier in this comic, so control passes to the
        // previous page and counter stays at 0.
        if ((counter - 1) < 0) {
            listener.onPreviousPage();
            return;
        }
        counter--;
        if (Language.count == 0) Language.count = 10;
        if (counter % Language.count == 0 && !interstitialAd.isLoading()) requestNewInterstitial();
        Async.main(() -> {
            mProgressBar.setVisibility(View.VISIBLE);
            storiesProgressView.pause();
            try {

                LoadImageHelper.loadImage(path.get(counter), mDoujinImageView, () -> {
                    storiesProgressView.resume();
                    mProgressBar.setVisibility(View.GONE);
                });

            } catch (Exception e) {
                mActivity.finish();
            }

        }, 10);
    }

    /**
     * Press start time and the hold threshold, both in milliseconds, used by onTouchListener.
     */
    long pressTime = 0L;
    long limit = 500L;

    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    pressTime = System.currentTimeMillis();
                    storiesProgressView.pause();
                    return false;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    long now = System.currentTimeMillis();
                    storiesProgressView.resume();
                    // Returning false on ACTION_DOWN lets the click continue. On release, a 700 ms
                    // press gives 500 < 700, which returns true and consumes the event so skip or
                    // reverse does not run; a 200 ms tap returns false and clicks.
                    return limit < now - pressTime;
            }
            return false;
        }
    };


}
