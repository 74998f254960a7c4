package com.zalsabex.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalsabex.ads.api.API;
import com.zalsabex.ads.model.LanguagePreference;

import comicapi.ComicApiServer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.Robolectric;

/**
 * Robolectric is the app's host here: each test gets a new Application, and the app's server list points
 * at the comic API stand-in on this machine.
 */
public abstract class AppTest {

    /**
     * Started once on a free port (0) and shared by every test in the JVM.
     */
    protected static ComicApiServer server;

    @Before
    public void pointAppAtStandInServer() throws Exception {
        if (server == null) {
            server = new ComicApiServer().start(0);
        }
        // Every entry points at the one server, so whichever server index the app picks reaches
        // it.
        Arrays.fill(API.SERVER, server.getAddress());
        // singletons outlive Robolectric's per-test application: start each test from a new install
        Field instance = LanguagePreference.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        // tearDown is not public, hence reflection. It drops Glide's static instance tied to the
        // previous application.
        Method glideTearDown = Glide.class.getDeclaredMethod("tearDown");
        glideTearDown.setAccessible(true);
        glideTearDown.invoke(null);
    }

    /** Lets time pass on the main looper, as on the device, until the condition holds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // Gives up after 20 seconds of real time. Each round advances the looper clock 10 ms and
        // sleeps 10 ms, so background work such as network calls can finish.
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.nanoTime() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Runs whatever the last round posted before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that {@code from} asked for, as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        // Consumes the started intent, so the next call sees the following one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The tab's fragment, by its tag in DoujinFragment's tab controller. */
    public static Fragment tab(FragmentActivity mainActivity, String tag) {
        Fragment doujinFragment = mainActivity.getSupportFragmentManager().findFragmentById(R.id.container);
        return doujinFragment.getChildFragmentManager().findFragmentByTag(tag);
    }

    /** The list of a tab, once its first page is in. */
    public static RecyclerView loadedList(FragmentActivity mainActivity, String tag) {
        // Checks both the fragment and its view for null, because the tab is added and inflated
        // later.
        waitFor(tag + " list", () -> tab(mainActivity, tag) != null && tab(mainActivity, tag).getView() != null
                && ((RecyclerView) tab(mainActivity, tag).getView().findViewById(R.id.recyclerView)).getChildCount() > 0);
        return (RecyclerView) tab(mainActivity, tag).getView().findViewById(R.id.recyclerView);
    }

    public static List<String> shownTitles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Covers only attached children, the rows laid out now, not the whole adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.titleTextView)).getText().toString());
        }
        return titles;
    }

    /** Taps the view, then lets the debounced click listener accept the next tap. */
    public static void tap(View view) {
        // Fails if the view has no click listener, since performClick then returns false.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
