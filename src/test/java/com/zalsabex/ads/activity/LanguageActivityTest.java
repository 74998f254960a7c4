/*
 * Covers the language chooser both ways: with no saved language, MainActivity finishes and sends
 * the user to LanguageActivity, where choosing a row saves the language and reopens the main
 * screen; with a saved one, LanguageActivity finishes straight away and starts MainActivity.
 */
package com.zalsabex.ads.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zalsabex.ads.AppTest;
import com.zalsabex.ads.R;
import com.zalsabex.ads.model.Comic;
import com.zalsabex.ads.model.Language;

import dallador.android.library.database.DBTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest extends AppTest {

    @Test
    public void firstStartAsksForTheLanguageThenOpensTheMainScreen() {
        // A comic stored before choosing lets the test check that choosing a language deletes the
        // comics already stored.
        Comic comic = new Comic();
        comic.setId(7);
        comic.setTitle("Left from another language");
        comic.commit();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.isFinishing());
        LanguageActivity languageActivity = next(main, LanguageActivity.class);
        RecyclerView rows = (RecyclerView) languageActivity.findViewById(R.id.recyclerView);
        // Three rows are expected; tapping the second saves "thailand".
        waitFor("language rows", () -> rows.getChildCount() == 3);
        assertEquals("ภาษาไทย", ((TextView) rows.getChildAt(1).findViewById(R.id.languageTextView)).getText().toString());

        tap(rows.getChildAt(1));
        assertEquals("thailand", Language.pref().getLanguage());
        assertTrue(DBTable.newQuery().query(Comic.class).isEmpty());
        assertTrue(languageActivity.isFinishing());
        MainActivity thaiMain = next(languageActivity, MainActivity.class);
        // The new MainActivity loads its Play list for the chosen language.
        assertEquals("Thai Sword 2", shownTitles(loadedList(thaiMain, "PLAY")).get(0));
    }

    @Test
    public void savedLanguageGoesStraightToTheMainScreen() {
        // With a language already saved, no row has to be chosen.
        Language.pref().setLanguage("japan");
        LanguageActivity languageActivity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        assertTrue(languageActivity.isFinishing());
        next(languageActivity, MainActivity.class);
    }
}
