/*
 * Drives DoujinActivity under Robolectric. open stores a language in the preference, applies it,
 * then builds and sets up the activity with a comic id extra, so each test gets a localized screen
 * for one comic. One test expects one pager page per picture and a hidden spinner once the first
 * image is drawn. The other opens the no-ads dialog, checks its Thai text, and checks that its
 * button starts a market intent.
 */
package com.zalsabex.ads.activity.comic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsabex.ads.AppTest;
import com.zalsabex.ads.R;
import com.zalsabex.ads.model.Language;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DoujinActivityTest extends AppTest {

    private DoujinActivity open(String language, int comicId) {
        Language.pref().setLanguage(language);
        // setLanguage copies the stored preference into Language.language, as
        // LanguagePreferenceTest checks, so it must follow the write and come before the activity
        // is built.
        Language.setLanguage();
        Intent intent = new Intent().putExtra(DoujinActivity.ARG_COMIC_ID, comicId);
        return Robolectric.buildActivity(DoujinActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheComicsPicturesPageByPage() {
        DoujinActivity activity = open("english", 2);
        waitFor("pictures", () -> activity.mViewPager.getAdapter() != null);
        assertEquals(2, activity.mViewPager.getAdapter().getCount());
        View page = ((Fragment) activity.mViewPager.getAdapter().instantiateItem(activity.mViewPager, 0)).getView();
        waitFor("first picture", () -> ((ImageView) page.findViewById(R.id.doujinImageView)).getDrawable() != null);
        assertEquals(View.GONE, page.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void noAdsOfferSpeaksThai() {
        DoujinActivity activity = open("thailand", 51);
        tap(activity.findViewById(R.id.noAdsImageView));
        // Idling runs the pending fragment transaction, so the dialog fragment can be found by its
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        View offer = activity.getSupportFragmentManager().findFragmentByTag("DownloadAPKDialogFragment").getView();
        assertEquals("เบื่อโฆษณาไหม", ((TextView) offer.findViewById(R.id.text1)).getText().toString());
        tap(offer.findViewById(R.id.gotoNoAdsTextView));
        assertEquals("market://details?id=com.zalsabex.noads", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
