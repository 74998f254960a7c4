/*
 * Exercises the story viewer in three ways: entered from the main screen's PLAY list, opened
 * directly at the end of a New list, and through the demo StoryActivity2. page finds the resumed
 * StoryPageFragment for a comic id. loadedPage waits until that page has one progress bar per
 * picture and a hidden spinner. progress reads one bar's value. The story timer and reloads only
 * advance when the tests idle the main looper, so idle times act as elapsed time.
 */
package com.zalsabex.ads.activity.story;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.zalsabex.ads.AppTest;
import com.zalsabex.ads.R;
import com.zalsabex.ads.activity.MainActivity;
import com.zalsabex.ads.fragment.StoryPageFragment;
import com.zalsabex.ads.helper.central.NewCentral;
import com.zalsabex.ads.model.Language;

import java.time.Duration;
import java.util.ArrayList;

import jp.shts.android.storiesprogressview.StoriesProgressView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoryActivityTest extends AppTest {

    /** The shown page's view, once its pictures are in and the first one is loaded. */
    private static View loadedPage(StoryActivity activity, int comicId, int pictures) {
        waitFor("comic " + comicId, () -> {
            View page = page(activity, comicId);
            return page != null && ((StoriesProgressView) page.findViewById(R.id.stories)).getChildCount() == pictures
                    && page.findViewById(R.id.progressBar).getVisibility() == View.GONE;
        });
        // The page is looked up again because the wait condition returns only a boolean.
        return page(activity, comicId);
    }

    private static View page(StoryActivity activity, int comicId) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Only a resumed fragment counts, because the pager can keep neighbouring pages of the
            // same class alive, and a preloaded page could otherwise be returned.
            if (fragment instanceof StoryPageFragment && fragment.getArguments().getInt(StoryPageFragment.ARG_COMIC_ID) == comicId
                    && fragment.isResumed()) {
                return fragment.getView();
            }
        }
        return null;
    }

    private static int progress(View page, int story) {
        return ((ProgressBar) ((StoriesProgressView) page.findViewById(R.id.stories)).getChildAt(story)).getProgress();
    }

    @Test
    public void storiesPlayThePicturesThenTheNextComic() {
        Language.pref().setLanguage("english");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView play = loadedList(main, "PLAY");
        tap(play.getChildAt(1).findViewById(R.id.container));
        StoryActivity activity = next(main, StoryActivity.class);
        // Tapping the second row (index 1) opens the viewer at that same pager index.
        assertEquals(1, activity.mViewPager.getCurrentItem());

        View comic2 = loadedPage(activity, 2, 2);
        tap(comic2.findViewById(R.id.skip));
        // skip fills the first bar to 100 at once and starts the second picture.
        assertEquals(100, progress(comic2, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        waitFor("second picture", () -> comic2.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(50, progress(comic2, 1));

        // The extra 1600 ms runs past the end of the second picture, so comic 2 completes and the
        // viewer moves on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        // comic 3 has no pictures: it leaves the pager and comic 4 takes its place
        waitFor("comic 3 removed", () -> !activity.mComicId.contains(3));
        // The pager holds one entry fewer once comic 3 is dropped, and index 2 now holds comic 4.
        assertEquals(19, activity.mViewPager.getAdapter().getCount());
        assertEquals(2, activity.mViewPager.getCurrentItem());
        View comic4 = loadedPage(activity, 4, 1);

        // Comic 4 has one picture, so reverse restarts it and fires onPrev; the wait expects this
        // to go back to comic 2 at index 1.
        tap(comic4.findViewById(R.id.reverse));
        waitFor("back to comic 2", () -> activity.mViewPager.getCurrentItem() == 1);
    }

    @Test
    public void theLastComicLoadsTheNextPageOfItsList() {
        Language.pref().setLanguage("english");
        Language.setLanguage();
        ArrayList<Integer> ids = new ArrayList<>();
        for (int id = 26; id <= 45; id++) {
            ids.add(id);
        }
        // Position 19 is the last of the 20 ids 26 to 45. The assertions below expect the list to
        // grow to 40, with the fetched page starting at index 20 with id 30.
        Intent intent = new Intent().putExtra(StoryActivity.ARG_FROM, NewCentral.FROM_NEW)
                .putExtra(StoryActivity.ARG_POSITION, 19).putIntegerArrayListExtra(StoryActivity.ARG_COMIC_ID, ids);
        StoryActivity activity = Robolectric.buildActivity(StoryActivity.class, intent).setup().get();
        waitFor("next page of New", () -> activity.mComicId.size() == 40);
        assertEquals(Integer.valueOf(30), activity.mComicId.get(20));
        assertEquals(40, activity.mViewPager.getAdapter().getCount());
    }

    @Test
    public void demoStoriesEndInTheirErrorPathAndStillMove() {
        // The demo needs no extras and shows 9 pictures; per the test name, its loads end in the
        // error path, but the spinner is still hidden.
        StoryActivity2 demo = Robolectric.buildActivity(StoryActivity2.class).setup().get();
        waitFor("first load ends", () -> demo.mProgressBar.getVisibility() == View.GONE);
        assertEquals(9, demo.storiesProgressView.getChildCount());

        tap(demo.findViewById(R.id.skip));
        assertEquals(100, ((ProgressBar) demo.storiesProgressView.getChildAt(0)).getProgress());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        waitFor("second load ends", () -> demo.mProgressBar.getVisibility() == View.GONE);

        tap(demo.findViewById(R.id.reverse));
        // reverse from the second picture empties its bar (index 1) and goes back to the first
        // picture, which is loaded again.
        assertEquals(0, ((ProgressBar) demo.storiesProgressView.getChildAt(1)).getProgress());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        waitFor("first picture again", () -> demo.mProgressBar.getVisibility() == View.GONE);
    }
}
