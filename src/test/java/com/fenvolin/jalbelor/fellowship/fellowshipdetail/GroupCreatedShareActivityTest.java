/*
 * Robolectric tests for the screen shown after a group is created. One test starts it with a
 * GroupInfoBean under the "group_info" extra. It then checks that the share row sends an
 * ACTION_SEND intent built from the group's summary and share URL, and that the go-to-group button
 * opens the chat page keyed by the group's imGid. The other test starts the screen with no extra
 * and expects the error text on the page.
 */
package com.fenvolin.jalbelor.fellowship.fellowshipdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.fenvolin.jalbelor.fellowship.BackendRule;
import com.fenvolin.jalbelor.fellowship.Host;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.ui.GroupCreatedShareActivity;
import com.fenvolin.jalbelor.fellowship.groupinfo.model.GroupInfoBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class GroupCreatedShareActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void theCreatedGroupIsSharedAndOpened() {
        GroupInfoBean group = new GroupInfoBean();
        group.imGid = 6201;
        group.summary = "together";
        group.groupShareUrl = "https://m.example.com/g/new";
        Activity activity = Host.start(new Intent(Host.context(), GroupCreatedShareActivity.class).putExtra("group_info", group));

        activity.findViewById(R.id.ll_share_wechat).performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, next.getAction());
        assertEquals("小店发起了一个抱团群", next.getStringExtra(Intent.EXTRA_SUBJECT));
        // The expected text is the summary, one space, then the share URL: "together" + " " + the
        // URL.
        assertEquals("together https://m.example.com/g/new", next.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.btn_go_2_group).performClick();
        next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("CRMIMChatPage", next.getAction());
        // getLongExtra falls back to 0, so a missing key fails this check rather than passing; the
        // imGid 6201 set above must come back as the chat target.
        assertEquals(6201, next.getLongExtra("key_to_userid", 0));
    }

    @Test
    public void withoutTheGroupItShowsTheErrorText() {
        Activity activity = Host.start(new Intent(Host.context(), GroupCreatedShareActivity.class));
        assertTrue(Host.texts(activity.getWindow().getDecorView()).contains("获取群组信息失败"));
    }
}
