/*
 * Checks the group page, started directly by class. Its content follows the
 * org.imgroup.baotuan.intr reply and that reply's type field. The default reply shows recommended
 * groups five at a time with a change control and a create-group entry. Type 0 shows an empty text
 * that a refresh fills, type 2 lists joined groups with chat and an invite link, and type 5 shows
 * the unsupported-page text. Each test swaps replies through the backend rule before start() or
 * before onRefresh.
 */
package com.fenvolin.jalbelor.fellowship.fellowshipdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fenvolin.jalbelor.fellowship.BackendRule;
import com.fenvolin.jalbelor.fellowship.Host;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.ui.GroupActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class GroupActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * The page is started by class with a plain Intent, not by page name.
     */
    private static Activity start() {
        return Host.start(new Intent(Host.context(), GroupActivity.class));
    }

    @Test
    public void recommendedGroupsComeInPagesOfFiveAndLeadToCreateAGroup() {
        Activity activity = start();
        View list = activity.findViewById(R.id.rv_list);
        List<String> texts = Host.texts(list);
        // Each label is name(members/limit). The first batch ends at G5, so G6 is absent.
        assertTrue(texts.contains("推荐群组") && texts.contains("G5(5/50)"));
        assertFalse(texts.contains("G6(6/50)"));

        Host.find(list, "换一批").performClick();
        Host.settle();
        // After "换一批" the list holds only the title, the button, G6 and its join label.
        assertEquals(List.of("推荐群组", "换一批", "G6(6/50)", "加入"), Host.texts(list));

        // The create-group entry opens the condition page with formId "form-1".
        activity.findViewById(R.id.tv_create_group).performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("GroupCreateConditionPage", next.getAction());
        assertEquals("form-1", next.getStringExtra("formId"));
    }

    @Test
    public void aRefreshShowsRecommendedGroupsAfterAnEmptyLoad() throws Exception {
        // The full sample is read first so it can be served again after the empty load.
        String groups = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("src/test/resources/backend/org.imgroup.baotuan.intr.json")), "UTF-8");
        // Type 0 with no group list shows the empty text.
        backend.answer("org.imgroup.baotuan.intr", "{\"status\":{\"code\":0},\"result\":{\"data\":{\"type\":0}}}");
        GroupActivity activity = (GroupActivity) start();
        assertTrue(Host.texts(activity.getWindow().getDecorView()).contains("暂无推荐群组"));

        backend.answer("org.imgroup.baotuan.intr", groups);
        // onRefresh is called on the activity directly, and the refreshed reply replaces the empty
        // text with the recommended groups.
        activity.onRefresh();
        Host.settle();
        List<String> texts = Host.texts(activity.getWindow().getDecorView());
        assertTrue(texts.contains("G5(5/50)"));
        assertFalse(texts.contains("暂无推荐群组"));
    }

    @Test
    public void joinedGroupsOpenTheirChatAndTheInviteCopiesTheLink() throws Exception {
        // Type 2 lists joined groups. J2 has no member counts, so its label is J2(0/0).
        backend.answer("org.imgroup.baotuan.intr", "{\"status\":{\"code\":0},\"result\":{\"data\":{\"type\":2,"
                + "\"joinedBaotuanGroupList\":[{\"name\":\"J1\",\"memberAmount\":9,\"memberNumLimit\":50,\"imGid\":6101,"
                + "\"summary\":\"s\",\"groupShareUrl\":\"https://m.example.com/g/j1\"},{\"name\":\"J2\",\"imGid\":6102}]}}}");
        Activity activity = start();
        View list = activity.findViewById(R.id.rv_list);
        assertTrue(Host.texts(list).contains("我加入的抱团群组"));

        ((View) Host.find(list, "J2(0/0)").getParent().getParent()).performClick();
        // The row two levels above the label opens chat with J2's imGid 6102.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("CRMIMChatPage", next.getAction());
        assertEquals(6102, next.getLongExtra("key_to_userid", 0));

        // The invite button opens a dialog. Its copy-link choice puts J1's share link on the
        // clipboard with wfr=copy appended as a query.
        activity.findViewById(R.id.btn_group).performClick();
        Host.settle();
        ((View) Host.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "复制链接").getParent()).performClick();
        Host.settle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://m.example.com/g/j1?wfr=copy", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void anUnknownTypeShowsTheBlankText() throws Exception {
        // Type 5 is not a type the page handles, so it shows the unsupported-page text.
        backend.answer("org.imgroup.baotuan.intr", "{\"status\":{\"code\":0},\"result\":{\"data\":{\"type\":5}}}");
        Activity activity = start();
        assertTrue(Host.texts(activity.getWindow().getDecorView()).contains("页面功能暂不支持，可联系客服处理"));
    }
}
