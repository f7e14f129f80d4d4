/*
 * Checks the page shown after a party is created. With a GroupInfoBean parcel under "group_info",
 * the page's entry opens the party chat by the bean's imGid, and the moments item starts an
 * ACTION_SEND built from its summary and share link. Without the parcel, the page shows an error
 * and finishes at once.
 */
package com.fenvolin.jalbelor.fellowship.baotuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.fenvolin.jalbelor.boostbus.BoostbusService;
import com.fenvolin.jalbelor.fellowship.BackendRule;
import com.fenvolin.jalbelor.fellowship.Host;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.groupinfo.model.GroupInfoBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class BaotuanPartyCreatedActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void createdPartyOpensItsChatAndSharesIt() {
        // Parsing JSON sets only the fields this page reads; the share text below is the summary,
        // a space, then groupShareUrl.
        GroupInfoBean group = JSON.parseObject("{\"id\":88,\"imGid\":9088,\"summary\":\"春季互推\",\"groupShareUrl\":\"https://m.example.com/party/88\"}", GroupInfoBean.class);
        Bundle extras = new Bundle();
        extras.putParcelable("group_info", group);
        Activity activity = Host.start(BoostbusService.pageIntent(Host.context(), "BaotuanPartyCreatedPage", extras));
        ShadowActivity shadow = Shadows.shadowOf(activity);

        activity.findViewById(R.id.view_to_party).performClick();
        Intent chat = shadow.getNextStartedActivity();
        assertEquals("CRMIMChatPage", chat.getAction());
        // The chat target is the imGid 9088, not the id 88.
        assertEquals(9088, chat.getLongExtra("key_to_userid", 0));

        // The moments entry is found by its label inside the share layout, and its intent carries
        // channel "moment" and a fixed subject.
        Host.find(activity.findViewById(R.id.layout_share), "朋友圈").performClick();
        Intent share = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("moment", share.getStringExtra("channel"));
        assertEquals("小店发起了一个抱团活动", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("春季互推 https://m.example.com/party/88", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void withoutTheGroupItShowsTheErrorAndCloses() {
        // null extras mean no group_info, so the error text shows and the activity is already
        // finishing right after start.
        Activity activity = Host.start(BoostbusService.pageIntent(Host.context(), "BaotuanPartyCreatedPage", null));

        assertTrue(Host.texts(activity.getWindow().getDecorView()).contains("获取群组信息失败"));
        assertTrue(activity.isFinishing());
    }
}
