/*
 * Checks what is in place once the Application has started, and that the splash screen starts
 * MainActivity after its delay only while it is resumed, finishing itself when it does.
 */
package com.zalsabex.ads.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalsabex.ads.AppTest;
import com.zalsabex.ads.R;
import com.zalsabex.ads.application.Application;

import dallador.android.library.database.DBHelper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest extends AppTest {

    @Test
    public void applicationOpensTheDatabaseAndRegistersTheContextProvider() {
        // Each test gets a new Application, so on every start the database is open and
        // Calligraphy's default font path is DejaVuSans.
        assertTrue(DBHelper.getInstance().getDatabase().isOpen());
        assertSame(Application.getInstance(), a.a.a.b.b().provide());
        assertEquals("fonts/DejaVuSans.ttf", CalligraphyConfig.get().getFontPath());
    }

    @Test
    public void splashOpensTheMainScreenTwoSecondsLaterButNotWhilePaused() {
        ActivityController<SplashScreenActivity> controller = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        SplashScreenActivity splash = controller.get();
        assertNotNull(splash.findViewById(R.id.splashScreenImageView));

        // Paused at 1.5 seconds, the splash sees two more seconds pass, beyond its two-second
        // delay, yet starts nothing and does not finish; once resumed it starts MainActivity and
        // finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        controller.resume();
        next(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }
}
