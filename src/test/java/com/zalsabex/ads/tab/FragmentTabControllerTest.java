/*
 * Checks FragmentTabController on a bare FragmentActivity whose content is one FrameLayout with
 * the id the controller fills. While the controller is disabled, selectTab only records the tab:
 * no fragment is added, and isTabSelected stays false even though getCurrentTab already reports
 * the tab. Enabling it shows the recorded tab instead of the default. Selecting another tab then
 * hides the first fragment rather than removing it.
 */
package com.zalsabex.ads.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.FrameLayout;

import com.zalsabex.ads.R;
import com.zalsabex.ads.fragment.Tab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentTabControllerTest {

    @Test
    public void aDisabledControllerRemembersTheTabAndShowsItOnceEnabled() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // The controller adds its fragments to the view with this id, so the container must carry
        // it.
        container.setId(R.id.container);
        activity.setContentView(container);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();

        FragmentTabController<Tab, Fragment> controller = new FragmentTabController<>(fragmentManager, R.id.container, Tab.class);
        // Every tab gets a new plain Fragment, and no tap view is given.
        controller.setEnabled(false).setDefaultTab(Tab.PLAY).setAdapter(new FragmentTabController.Adapter<Tab, Fragment>() {
            @Override
            protected Fragment getFragment(Tab tab) {
                return new Fragment();
            }

            @Override
            public View getTapView(Tab tab) {
                return null;
            }
        });
        controller.selectTab(Tab.NEW);
        // Idling runs any pending fragment transactions, so the null lookups below mean nothing
        // was committed, not merely that it is still queued.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(fragmentManager.findFragmentByTag("PLAY"));
        assertNull(fragmentManager.findFragmentByTag("NEW"));
        assertEquals(Tab.NEW, controller.getCurrentTab());
        assertFalse(controller.isTabSelected(Tab.NEW));

        controller.setEnabled(true);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fresh = fragmentManager.findFragmentByTag("NEW");
        assertTrue(fresh.isAdded() && !fresh.isHidden());
        assertNull(fragmentManager.findFragmentByTag("PLAY"));
        assertTrue(controller.isTabSelected(Tab.NEW));

        controller.selectTab(Tab.DOUJIN);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fresh.isHidden());
        assertFalse(fragmentManager.findFragmentByTag("DOUJIN").isHidden());
    }
}
