/*
 * Tests the personal home page. After start it shows the shop name, counts and score taken from
 * org.user.baseinfo, each cell opens its own page, and a failed load shows an error view that
 * retries when clicked. clickAndGetTarget turns each click into a short string of the started
 * intent's action plus its data, so each cell's target takes one assertEquals.
 */
package com.fenvolin.jalbelor.fellowship.mypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fenvolin.jalbelor.fellowship.BackendRule;
import com.fenvolin.jalbelor.fellowship.Host;
import com.fenvolin.jalbelor.fellowship.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyHomePageTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** Clicks the view (once the last click's debounce is over) and gives the Intent it started. */
    private static String clickAndGetTarget(Activity activity, int id) {
        Host.settle();
        activity.findViewById(id).performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        // Page targets come back as the bare action; view targets come back as the action, a space
        // and the data URI.
        return next.getAction() + (next.getData() == null ? "" : " " + next.getData());
    }

    @Test
    public void showsTheCountsAndOpensEachCellsPage() {
        Activity activity = Host.start(new Intent("MyHomePage"));

        List<String> texts = Host.texts(activity.getWindow().getDecorView());
        // The counts appear both alone and inside the cell labels, such as the posted count 7.
        for (String text : new String[]{"我的", "Test Shop", "7", "3", "Score 42", "发布的帖子 (7)", "收藏的帖子 (4)", "直播课程 (2)"}) {
            assertTrue(text + " in " + texts, texts.contains(text));
        }
        assertTrue(activity.findViewById(R.id.iv_personal_label).isShown());
        assertEquals("MyPublishedPostPage", clickAndGetTarget(activity, R.id.ctv_my_page_posted));
        assertEquals("MyFavoritesPostPage", clickAndGetTarget(activity, R.id.ctv_my_page_favors));
        assertEquals(Intent.ACTION_VIEW + " https://m.example/live", clickAndGetTarget(activity, R.id.ctv_my_page_live));
        // The score text opens a view intent on an address, in the same way as the live cell.
        assertEquals(Intent.ACTION_VIEW + " https://m.example/poke", clickAndGetTarget(activity, R.id.tv_my_page_score));
    }

    @Test
    public void failedLoadShowsTheErrorAndRetries() throws Exception {
        // A non-zero status code makes the load fail and the error view appear.
        backend.answer("org.user.baseinfo", "{\"status\":{\"code\":7,\"message\":\"down\"}}");
        Activity activity = Host.start(new Intent("MyHomePage"));
        View error = Host.find(activity.getWindow().getDecorView(), activity.getString(R.string.network_error_toast));

        // The success answer is set before the click so that the retry receives it.
        backend.answer("org.user.baseinfo", "{\"status\":{\"code\":0},\"result\":{\"data\":{\"shopName\":\"Back\"}}}");
        error.performClick();
        Host.settle();
        assertTrue(Host.texts(activity.getWindow().getDecorView()).contains("Back"));
        // Two requests in all: the one from start and the retry.
        assertEquals(2, backend.bodies("org.user.baseinfo").size());
    }
}
