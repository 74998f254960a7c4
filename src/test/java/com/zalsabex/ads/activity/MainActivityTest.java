/*
 * Drives the main screen under Robolectric against the local comic API server: bottom-bar tabs and
 * their paged lists, the favorite heart kept in step across tabs, search suggestions, the
 * forced-update dialog and the no-ads offer. Each test opens MainActivity through startMain, which
 * saves a language first, since without one MainActivity finishes and sends the user to
 * LanguageActivity.
 */
package com.zalsabex.ads.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.roughike.bottombar.BottomBar;
import com.zalsabex.ads.AppTest;
import com.zalsabex.ads.R;
import com.zalsabex.ads.activity.comic.DoujinActivity;
import com.zalsabex.ads.api.API;
import com.zalsabex.ads.api.web.GetSuggestionRequest;
import com.zalsabex.ads.helper.central.BaseDoujinCentral;
import com.zalsabex.ads.model.Comic;
import com.zalsabex.ads.model.Language;
import com.zalsabex.ads.utility.widget.AlertDialogCustom;

import dallador.android.library.database.DBTable;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

    /**
     * Saving the language keeps MainActivity from finishing at once; windowFocusChanged(true) then
     * delivers the window focus that setup() does not.
     */
    private MainActivity startMain(String language) {
        Language.pref().setLanguage(language);
        return Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true).get();
    }

    /**
     * Returns the resource id the ImageView's drawable was created from, so a heart can be
     * compared with R.mipmap.ic_favorite or ic_non_favorite.
     */
    private static int iconOf(View item, int id) {
        return shadowOf(((ImageView) item.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tabsShowTheirFirstPageAndLoadTheNextNearTheEnd() {
        MainActivity main = startMain("english");
        BottomBar bottomBar = (BottomBar) main.findViewById(R.id.bottomBar);
        // Five tabs, with Play at position 2 selected when the screen opens.
        assertEquals(5, bottomBar.getTabCount());
        assertEquals(R.id.bb_menu_play, bottomBar.getTabAtPosition(2).getId());
        assertTrue(bottomBar.getTabAtPosition(2).isSelected());

        RecyclerView play = loadedList(main, "PLAY");
        assertEquals(20, play.getAdapter().getItemCount());
        assertEquals("Moon Story 1", shownTitles(play).get(0));
        assertEquals(View.VISIBLE, play.getChildAt(0).findViewById(R.id.iconPlayLayout).getVisibility());
        ImageView cover = (ImageView) play.getChildAt(0).findViewById(R.id.comicImageView);
        // The cover loads asynchronously, so the test waits for a drawable before checking that
        // the progress bar was hidden.
        waitFor("cover", () -> cover.getDrawable() != null);
        assertEquals(View.GONE, play.getChildAt(0).findViewById(R.id.progressBar).getVisibility());

        // The first page brings 20 comics; scrolling near the end asks for the next, bringing the
        // count to 25, and scrolling on past it leaves 25, so no further page is requested.
        play.scrollBy(0, 2000);
        waitFor("second page", () -> play.getAdapter().getItemCount() == 25);
        play.scrollBy(0, 4000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the last page is not asked again", 25, play.getAdapter().getItemCount());

        tap(bottomBar.getTabAtPosition(0));
        RecyclerView fresh = loadedList(main, "NEW");
        assertEquals("newest first", "Rain Tale 25", shownTitles(fresh).get(0));
        // The play icon shows on Play rows but not on New rows, and switching tabs hides the Play
        // fragment rather than removing it.
        assertEquals(View.GONE, fresh.getChildAt(0).findViewById(R.id.iconPlayLayout).getVisibility());
        assertTrue(tab(main, "PLAY").isHidden());

        tap(bottomBar.getTabAtPosition(1));
        assertEquals("Ghost Tale 1", shownTitles(loadedList(main, "DOUJIN")).get(0));

        tap(bottomBar.getTabAtPosition(4));
        // The Language tab's list is read only after its fragment is resumed, then waited on for
        // its three rows.
        waitFor("language tab", () -> tab(main, "LANGUAGE") != null && tab(main, "LANGUAGE").isResumed());
        RecyclerView languages = (RecyclerView) tab(main, "LANGUAGE").getView().findViewById(R.id.recyclerView);
        waitFor("language rows", () -> languages.getChildCount() == 3);
    }

    @Test
    public void favoriteFlipsTheHeartAndTheFavoritesTabFollows() {
        MainActivity main = startMain("english");
        RecyclerView play = loadedList(main, "PLAY");
        View first = play.getChildAt(0);
        assertEquals(R.mipmap.ic_non_favorite, iconOf(first, R.id.favoriteImageView));

        // Tapping the heart on the first Play row turns it on without adding that comic to the
        // list again; the Favorites tab then lists only that comic, and turning it off there
        // empties Favorites and turns the Play heart off.
        tap(first.findViewById(R.id.favoriteImageView));
        waitFor("heart on", () -> iconOf(play.getChildAt(0), R.id.favoriteImageView) == R.mipmap.ic_favorite);
        assertEquals("the comic stays once in its list", 20, play.getAdapter().getItemCount());

        BottomBar bottomBar = (BottomBar) main.findViewById(R.id.bottomBar);
        tap(bottomBar.getTabAtPosition(3));
        RecyclerView favorites = loadedList(main, "FAVORITES");
        assertEquals(Arrays.asList("Moon Story 1"), shownTitles(favorites));
        assertEquals(R.mipmap.ic_favorite, iconOf(favorites.getChildAt(0), R.id.favoriteImageView));

        tap(favorites.getChildAt(0).findViewById(R.id.favoriteImageView));
        waitFor("removed from favorites", () -> favorites.getAdapter().getItemCount() == 0);
        tap(bottomBar.getTabAtPosition(2));
        waitFor("heart off on the Play tab", () -> iconOf(play.getChildAt(0), R.id.favoriteImageView) == R.mipmap.ic_non_favorite);
    }

    @Test
    public void everyTabStillFollowsFavoritesAfterItResumes() throws Exception {
        MainActivity main = startMain("english");
        BottomBar bottomBar = (BottomBar) main.findViewById(R.id.bottomBar);
        // Visiting tabs 0, 1, 3 and 2 creates all four list fragments; each tab's private mCentral
        // is then read by reflection and resumed twice, and the test checks that a heart tapped on
        // Play still reaches the Favorites list.
        for (int position : new int[] {0, 1, 3, 2}) {
            tap(bottomBar.getTabAtPosition(position));
        }
        RecyclerView play = loadedList(main, "PLAY");
        for (String tag : Arrays.asList("NEW", "DOUJIN", "FAVORITES", "PLAY")) {
            Field central = tab(main, tag).getClass().getDeclaredField("mCentral");
            central.setAccessible(true);
            BaseDoujinCentral resumed = (BaseDoujinCentral) central.get(tab(main, tag));
            resumed.resume();
            resumed.resume();
        }
        tap(play.getChildAt(0).findViewById(R.id.favoriteImageView));
        RecyclerView favorites = (RecyclerView) tab(main, "FAVORITES").getView().findViewById(R.id.recyclerView);
        waitFor("the Favorites tab follows", () -> favorites.getAdapter().getItemCount() == 1);
    }

    @Test
    public void choosingASuggestionOpensTheComic() {
        MainActivity main = startMain("english");
        // Waits until 50 comics are stored, then expects two matches for "moon story"; choosing
        // the first opens DoujinActivity with comic id 1, puts its title in the box, and cancel
        // empties it.
        waitFor("suggestions stored", () -> DBTable.newQuery().query(Comic.class).size() == 50);

        tap(main.mSearchEditText);
        assertTrue(main.mSearchEditText.hasFocus());
        main.mSearchEditText.setText("moon story");
        waitFor("suggestions", () -> main.mSearchEditText.getAdapter().getCount() == 2);
        // Robolectric's window does not open the drop-down by itself; open it as the device does, then choose
        main.mSearchEditText.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        main.mSearchEditText.setListSelection(0);
        main.mSearchEditText.performCompletion();

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DoujinActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra(DoujinActivity.ARG_COMIC_ID, -1));
        assertEquals("Moon Story 1", main.mSearchEditText.getText().toString());

        tap(main.mCancelTextView);
        assertEquals("", main.mSearchEditText.getText().toString());
    }

    @Test
    public void forceUpdateAsksForTheStorePageAndTakesTheServerSettings() {
        // The server reports a minimum version of 20; the finally block puts 19 back because later
        // tests share the static server.
        server.setMinimumVersion(20);
        try {
            String[] before = API.SERVER;
            // Both values are preset so the asserts can tell the server's settings were taken:
            // count goes from 10 to 5, and API.SERVER is replaced by a new array of four entries,
            // each the server's address.
            Language.count = 10;
            MainActivity main = startMain("english");
            waitFor("update alert", () -> ShadowDialog.getLatestDialog() instanceof AlertDialogCustom);
            assertEquals(5, Language.count);
            assertFalse(before == API.SERVER);
            assertEquals(Arrays.asList(server.getAddress(), server.getAddress(), server.getAddress(), server.getAddress()), Arrays.asList(API.SERVER));

            AlertDialogCustom alert = (AlertDialogCustom) ShadowDialog.getLatestDialog();
            assertEquals("A new version is out. Please update.", ((TextView) alert.findViewById(R.id.titleTextView)).getText().toString());
            // The left button is invisible, leaving only the update button; tapping it opens the
            // app's store page and finishes MainActivity.
            assertEquals(View.INVISIBLE, alert.findViewById(R.id.leftButton).getVisibility());
            tap(alert.findViewById(R.id.rightButton));
            assertEquals("market://details?id=com.zalsabex.ads", shadowOf(main).getNextStartedActivity().getDataString());
            assertTrue(main.isFinishing());
        } finally {
            server.setMinimumVersion(19);
        }
    }

    @Test
    public void noAdsOfferShowsTheAdLinesAndOpensTheNoAdsApp() {
        MainActivity main = startMain("english");
        waitFor("ad lines", () -> GetSuggestionRequest.AdsLine.adsLine1 != null);
        tap(main.findViewById(R.id.noAdsImageView));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment offer = main.getSupportFragmentManager().findFragmentByTag("InterstitialDialogFragment");
        View view = offer.getView();
        assertEquals("Tired of ads?", ((TextView) view.findViewById(R.id.text1)).getText().toString());
        assertEquals("No ads at all", ((TextView) view.findViewById(R.id.line1TextView)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.line2TextView).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.line3TextView).getVisibility());

        // The go-to button opens the no-ads app's store page; closing the dialog removes its
        // fragment once a second of looper time has passed.
        tap(view.findViewById(R.id.gotoNoAdsTextView));
        assertEquals("market://details?id=com.zalsabex.noads", shadowOf(main).getNextStartedActivity().getDataString());
        tap(view.findViewById(R.id.closeImageView));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("InterstitialDialogFragment"));
    }
}
