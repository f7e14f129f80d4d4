/*
 * Robolectric tests of the launcher home screen, run against the backend data that BackendRule
 * sets up for each test. They cover the user-info header, the error text when that call fails, how
 * many fragments there are after recreation, and tearing the screen down while requests are still
 * out. Host.launch and Host.settle run the main looper until the backend is quiet, so the
 * assertions that follow see the answered requests. Request counts come from backend.bodies,
 * filtered by api name.
 */
package com.fenvolin.jalbelor.fellowship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fenvolin.jalbelor.fellowship.home.FellowshipActivity;
import com.fenvolin.jalbelor.fellowship.home.FellowshipFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FellowshipActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void launcherShowsUserInfoAndBothTabs() {
        Activity activity = Host.launch();

        assertEquals("Test Shop", ((TextView) activity.findViewById(R.id.tv_info_name)).getText().toString());
        assertEquals("Score 42", ((TextView) activity.findViewById(R.id.tv_info_fs_title)).getText().toString());
        // Exactly one user-info request is made at launch, so a second load of the header would
        // fail this check.
        assertEquals(1, backend.bodies("org.user.baseinfo").size());
        List<String> texts = Host.texts(activity.getWindow().getDecorView());
        // The list of shown texts is the failure message, so a failure shows what was actually on
        // screen.
        assertTrue(texts.toString(), texts.contains("精选") && texts.contains("关注"));
        assertEquals(activity.getString(R.string.fs_community), activity.getTitle().toString());

        activity.findViewById(R.id.user_bar).performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity only returns the recorded intent and nothing is started, so the
        // check is on its action.
        assertEquals("MyHomePage", next.getAction());
    }

    @Test
    public void failedUserInfoShowsTheError() throws Exception {
        // A non-zero status code with a message and a null result: the message text itself is
        // expected among the shown texts.
        backend.answer("org.user.baseinfo", "{\"status\":{\"code\":7,\"message\":\"shop closed\"},\"result\":null}");
        Activity activity = Host.launch();

        List<String> texts = Host.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("shop closed"));
    }

    @Test
    public void aRecreatedHomeKeepsOneCommunityFragment() {
        ActivityController<FellowshipActivity> home = Robolectric.buildActivity(FellowshipActivity.class).setup();
        Host.settle();
        // recreate destroys the Activity and rebuilds it from saved state, so a restored fragment
        // plus a newly added one would make the count 2.
        home.recreate();
        Host.settle();
        assertEquals(1, home.get().getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof FellowshipFragment).count());
    }

    @Test
    public void leavingBeforeTheRequestsReturnIsQuiet() {
        // The same scenario runs once on each of the two tabs, index 0 and then index 1.
        for (int tab = 0; tab < 2; tab++) {
            ActivityController<FellowshipActivity> home = Robolectric.buildActivity(FellowshipActivity.class).setup();
            Host.settle();
            ((ViewPager) home.get().findViewById(R.id.viewpager)).setCurrentItem(tab);
            Host.settle();
            // A double tap reloads the user info and the shown tab; the page closes before they return.
            ((FellowshipFragment) home.get().getSupportFragmentManager().getFragments().get(0)).onTabDoubleClick();
            // The Activity is torn down before settle lets the responses arrive, so the test
            // passes only if nothing throws as they come back to a destroyed screen.
            home.pause().stop().destroy();
            Host.settle();
        }
        // Each pass makes one user-info request at setup and one more from the double tap, so two
        // passes give 2 × 2 = 4.
        assertEquals(4, backend.bodies("org.user.baseinfo").size());
    }
}
