/*
 * Drives the post management page under Robolectric against a BackendRule that records each
 * request body per api and can be told how to answer. Every test first calls tab() or Host.start,
 * which sets the activity field that shown(), row() and the assertions read. Tests tick rows'
 * selection boxes, press pass, block or cancel, accept the alert with confirm(), then check the
 * exact JSON sent, the toast and how many times org.article.admin.list was reloaded. The h2000dp
 * qualifier gives a tall screen, so RecyclerView can lay out the rows that row() reads.
 */
package com.fenvolin.jalbelor.fellowship.postmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvolin.jalbelor.fellowship.BackendRule;
import com.fenvolin.jalbelor.fellowship.Host;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.postmanage.blocked.PostBlockedViewer;
import com.fenvolin.jalbelor.fellowship.postmanage.tocheck.PostToCheckViewer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PostManageActivityTest {
    /**
     * A fresh rule per test; bodies(api) lists what that api received in order, so counts taken
     * before an action show how many reloads it caused.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Null until tab() or a test's own Host.start assigns it; shown() reads it, so the page must
     * be started first.
     */
    private FragmentActivity activity;

    /**
     * Always opens the page with orgId 11 as a long extra, then returns the view of the wanted
     * tab's fragment.
     */
    private View tab(Class<? extends Fragment> type) {
        activity = (FragmentActivity) Host.start(new Intent("PostManagementPage").putExtra("orgId", 11L));
        return shown(type);
    }

    /**
     * Takes the first attached fragment passing isInstance, so a subclass also matches; when none
     * matches it throws AssertionError naming the class, failing the test instead of handing back
     * null.
     */
    private View shown(Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type);
    }

    /**
     * Needs the row to be laid out already; otherwise findViewHolderForAdapterPosition gives null
     * and this throws NullPointerException.
     */
    private View row(View tab, int position) {
        return ((RecyclerView) tab.findViewById(R.id.recycler)).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Presses the positive button of the most recent alert, then settles so the request it sends
     * and any reload have happened before the caller asserts.
     */
    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle();
    }

    @Test
    public void managementPageShowsBothTabsAndRefreshesTheSelectedOne() {
        View toCheck = tab(PostToCheckViewer.class);

        // The first load sends type 1 for the to-check tab, orgId as the string "11" although the
        // extra was the long 11L, and queryTime "-1" for the first page.
        assertEquals("帖子管理", activity.getTitle().toString());
        List<String> bodies = backend.bodies("org.article.admin.list");
        JSONObject first = JSON.parseObject(bodies.get(0));
        assertEquals(1, first.getIntValue("type"));
        assertEquals("11", first.getString("orgId"));
        assertEquals("-1", first.getJSONObject("page").getString("queryTime"));
        assertTrue(Host.texts(toCheck).containsAll(List.of("Ann", "Check A", "Bob", "Check B")));
        // Saved so the tab switch can be shown to add exactly one load, and bodies.get(before) is
        // that new request.
        int before = bodies.size();

        Host.find(activity.getWindow().getDecorView(), "已屏蔽").performClick();
        Host.settle();
        bodies = backend.bodies("org.article.admin.list");
        assertEquals(before + 1, bodies.size());
        // The blocked tab asks for the same list with type 2.
        assertEquals(2, JSON.parseObject(bodies.get(before)).getIntValue("type"));
    }

    @Test
    public void noOrgIdClosesThePage() {
        activity = (FragmentActivity) Host.start(new Intent("PostManagementPage"));

        assertTrue(activity.isFinishing());
        assertEquals(0, backend.bodies("org.article.admin.list").size());
    }

    @Test
    public void selectionEnablesTheButtonsAndPassSendsTheSelectedIds() {
        View toCheck = tab(PostToCheckViewer.class);
        View pass = toCheck.findViewById(R.id.view_pass);
        assertFalse(pass.isEnabled());
        row(toCheck, 0).findViewById(R.id.check_select).performClick();
        row(toCheck, 1).findViewById(R.id.check_select).performClick();
        // Row 0 is ticked twice and so ends unticked, leaving only row 1 (post 8202) selected,
        // which is why the pass body carries just "8202".
        row(toCheck, 0).findViewById(R.id.check_select).performClick();
        assertTrue(pass.isEnabled() && toCheck.findViewById(R.id.view_block).isEnabled());
        int loads = backend.bodies("org.article.admin.list").size();

        pass.performClick();
        confirm();
        // Pass sends the selected ids as strings with type 1; success toasts, clears the selection
        // so pass is disabled again, and reloads the list once.
        assertEquals(List.of("{\"ids\":[\"8202\"],\"type\":1}"), backend.bodies("org.article.auditBatch"));
        assertEquals("已通过", ShadowToast.getTextOfLatestToast());
        assertFalse(pass.isEnabled());
        assertEquals(loads + 1, backend.bodies("org.article.admin.list").size());

        row(toCheck, 0).findViewById(R.id.check_select).performClick();
        // Ticking and unticking the same row leaves nothing selected, so the buttons follow the
        // selection count rather than the last click.
        row(toCheck, 0).findViewById(R.id.check_select).performClick();
        assertFalse(pass.isEnabled());
    }

    @Test
    public void failedBlockShowsTheErrorAndKeepsTheSelection() throws Exception {
        backend.answer("org.article.auditBatch", "{\"status\":{\"code\":5,\"message\":\"audit down\"}}");
        View toCheck = tab(PostToCheckViewer.class);
        row(toCheck, 0).findViewById(R.id.check_select).performClick();

        toCheck.findViewById(R.id.view_block).performClick();
        confirm();
        // Block sends type -1 for row 0 (post 8201); a nonzero status code toasts the server's
        // message and keeps the selection, so pass stays enabled.
        assertEquals(List.of("{\"ids\":[\"8201\"],\"type\":-1}"), backend.bodies("org.article.auditBatch"));
        assertEquals("audit down", ShadowToast.getTextOfLatestToast());
        assertTrue(toCheck.findViewById(R.id.view_pass).isEnabled());

        // An answer that reports no success is a failure too.
        backend.answer("org.article.auditBatch", "{\"status\":{\"code\":0},\"result\":{\"data\":{\"success\":false}}}");
        // The kept selection lets the second block go out without ticking the row again.
        toCheck.findViewById(R.id.view_block).performClick();
        confirm();
        assertEquals("操作失败", ShadowToast.getTextOfLatestToast());
        assertTrue(toCheck.findViewById(R.id.view_pass).isEnabled());
    }

    @Test
    public void rowsOpenTheAuthorAndThePost() {
        View toCheck = tab(PostToCheckViewer.class);
        // The author area of row 1 opens the personal page for user 9002, while a tap on the row
        // itself opens post 8202 with source 1.
        row(toCheck, 1).findViewById(R.id.rl_container_author).performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("PersonalHomePage", next.getAction());
        assertEquals(9002, next.getLongExtra("visitorId", 0));

        row(toCheck, 1).performClick();
        next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("PostDetailPage", next.getAction());
        assertEquals(8202, next.getLongExtra("postId", 0));
        assertEquals(1, next.getIntExtra("source", 0));
    }

    @Test
    public void emptyListShowsTheEmptyOverlayUntilRowsLoad() throws Exception {
        // An empty data array makes the to-check tab show the no_post text.
        backend.answer("org.article.admin.list", "{\"status\":{\"code\":0},\"result\":{\"hasMore\":false,\"data\":[]}}");
        View toCheck = tab(PostToCheckViewer.class);
        assertTrue(Host.texts(toCheck).contains(activity.getString(R.string.no_post)));

        // The fixture file is set as the answer only after the first load, so it serves the
        // blocked tab's load, whose rows replace the empty text there.
        backend.answer("org.article.admin.list", Files.readString(Paths.get("src/test/resources/backend/org.article.admin.list.json")));
        Host.tap(Host.find(activity.getWindow().getDecorView(), "已屏蔽"));
        View blocked = shown(PostBlockedViewer.class);
        assertTrue(Host.texts(blocked).contains("[屏蔽] Check A"));
        assertFalse(Host.texts(blocked).contains(activity.getString(R.string.no_post)));
    }

    @Test
    public void blockedTabMarksTitlesAndCancelsABlock() {
        View blocked = tab(PostBlockedViewer.class);
        // Titles on the blocked tab carry the "[屏蔽] " prefix.
        assertTrue(Host.texts(blocked).contains("[屏蔽] Check A"));
        int loads = backend.bodies("org.article.admin.list").size();

        row(blocked, 1).findViewById(R.id.text_cancel_blocked).performClick();
        confirm();
        // Cancelling row 1 sends org.article.manage with a single string id and type -2, then
        // reloads the list once.
        assertEquals(List.of("{\"id\":\"8202\",\"type\":-2}"), backend.bodies("org.article.manage"));
        assertEquals(loads + 1, backend.bodies("org.article.admin.list").size());
    }
}
