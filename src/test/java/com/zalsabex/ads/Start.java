/*
 * Runs the app from its splash screen as a user would and prints what the Play tab shows. After
 * two seconds of looper time the splash starts MainActivity; if that finishes at once because no
 * language is saved, the run picks one in LanguageActivity from the language system property,
 * english by default, and follows the new MainActivity.
 */
package com.zalsabex.ads;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.zalsabex.ads.activity.LanguageActivity;
import com.zalsabex.ads.activity.MainActivity;
import com.zalsabex.ads.activity.SplashScreenActivity;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric against the comic API stand-in and prints what the main screen shows.
 * Run: mvn -q test -Dtest=Start [-Dlanguage=thailand]
 */
@RunWith(RobolectricTestRunner.class)
public class Start extends AppTest {

    @Test
    public void start() {
        System.out.println("Comic API stand-in at http://" + server.getAddress());
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MainActivity main = next(splash, MainActivity.class);
        if (main.isFinishing()) {
            LanguageActivity languageActivity = next(main, LanguageActivity.class);
            RecyclerView languages = (RecyclerView) languageActivity.findViewById(R.id.recyclerView);
            waitFor("language list", () -> languages.getChildCount() > 0);
            String language = System.getProperty("language", "english");
            // The tapped row is the one at the language's index in the service_language array.
            int position = Arrays.asList(languageActivity.getResources().getStringArray(R.array.service_language)).indexOf(language);
            System.out.println("Language: " + language);
            tap(languages.getChildAt(position));
            main = next(languageActivity, MainActivity.class);
        }
        // Waits until the Play list has rows, then prints the adapter's total count and the titles
        // of the rows on screen.
        RecyclerView play = loadedList(main, "PLAY");
        System.out.println("Play tab, " + play.getAdapter().getItemCount() + " comics loaded, on screen:");
        for (String title : shownTitles(play)) {
            System.out.println("  " + title);
        }
    }
}
