/*
 * Robolectric tests for the group-chat application page, opened by page name through
 * BoostbusService with orgId 11. BackendRule records request bodies per endpoint and lets a test
 * replace an endpoint's answer. Answers set before open() shape the first load, and answers set
 * after it shape later taps. The tests cover a matching shop (condition list, join request, local
 * broadcast, chat intent), a shop that does not match, both join-failure paths, and a select error
 * that sends the shop to a verification page.
 */
package com.fenvolin.jalbelor.fellowship.groupapply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.fenvolin.jalbelor.boostbus.BoostbusService;
import com.fenvolin.jalbelor.fellowship.BackendRule;
import com.fenvolin.jalbelor.fellowship.Host;
import com.fenvolin.jalbelor.fellowship.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The 2000dp-high screen qualifier gives the page room to lay out every condition row and the
 * apply button at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ChattingApplyTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void matchedShopAppliesThenHearsTheBroadcastAndOpensTheChat() {
        List<Long> joined = new ArrayList<>();
        // Registered before open() so the broadcast sent on a successful join is caught; the
        // receiver stores the imGid extra, or 0 if it is missing.
        LocalBroadcastManager.getInstance(Host.context()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                joined.add(intent.getLongExtra("imGid", 0));
            }
        }, new IntentFilter("com.fenvolin.jalbelor.fellowship.groupapply"));
        Activity page = open();
        // The select request carries only the orgId from the page extras, 11 here.
        assertEquals(List.of("{\"orgId\":11}"), backend.bodies("org.imgroup.select"));
        View list = page.findViewById(R.id.rv_chat_apply_condition);
        // Host.texts flattens the list: first the header line, then each condition's name followed
        // by its value.
        assertEquals(List.of("恭喜，你符合入群条件", "常驻地", "浙江", "店铺等级", "一钻 至 三钻"), Host.texts(list));

        Host.tap(page.findViewById(R.id.btn_chat_apply));
        // Compared as parsed JSON so field order in the body does not matter; the orgId sent is
        // 21, not the 11 passed in the extras.
        assertEquals(JSON.parseObject("{\"orgId\":21,\"groupId\":501,\"imGid\":90000}"),
                JSON.parseObject(backend.bodies("org.imgroup.join").get(0)));
        assertEquals(List.of(90000L), joined);
        Intent chat = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals("CRMIMChatPage", chat.getAction());
        assertEquals(90000L, chat.getLongExtra("key_to_userid", 0));
        // Masking with FLAG_ACTIVITY_CLEAR_TOP checks that one flag, whatever other flags the chat
        // intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, chat.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void notMatchedShopHasNoApplyButton() throws Exception {
        // Set before open() because the select call runs as the page starts; a top-level match of
        // false swaps the header text and hides the apply button.
        backend.answer("org.imgroup.select", "{\"status\":{\"code\":0},\"result\":{\"data\":{\"match\":false,"
                + "\"conditionInfos\":[{\"conditionName\":\"常驻地\",\"conditionValue\":\"浙江\",\"match\":false}]}}}");
        Activity page = open();
        assertEquals(List.of("很遗憾，你暂不符合入群条件", "常驻地", "浙江"), Host.texts(page.findViewById(R.id.rv_chat_apply_condition)));
        assertFalse(page.findViewById(R.id.btn_chat_apply).isShown());
    }

    @Test
    public void joinFailure10001ShowsTheAlertAndOthersAToast() throws Exception {
        Activity page = open();
        // Answered after open() so only the join call fails; code 10001 puts the backend message
        // in an alert dialog.
        backend.answer("org.imgroup.join", "{\"status\":{\"code\":10001,\"message\":\"已达加群上限\"}}");
        Host.tap(page.findViewById(R.id.btn_chat_apply));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("已达加群上限", Shadows.shadowOf(alert).getMessage().toString());

        // Any other non-zero code, 5 here, shows the message as a toast instead, and no chat page
        // is started.
        backend.answer("org.imgroup.join", "{\"status\":{\"code\":5,\"message\":\"稍后再试\"}}");
        Host.tap(page.findViewById(R.id.btn_chat_apply));
        assertEquals("稍后再试", ShadowToast.getTextOfLatestToast());
        assertTrue(Shadows.shadowOf(page).getNextStartedActivity() == null);
    }

    @Test
    public void unverifiedShopIsSentToTheVerifyPage() throws Exception {
        // A select status of 20 makes the page start an intent for the verification URL and also
        // show the backend message.
        backend.answer("org.imgroup.select", "{\"status\":{\"code\":20,\"message\":\"请先认证\"}}");
        Activity page = open();
        assertEquals("https://verify.example/shop", Shadows.shadowOf(page).getNextStartedActivity().getDataString());
        assertTrue(Host.texts(page.getWindow().getDecorView()).contains("请先认证"));
    }

    /**
     * Opens the page through the routing service by its page name, with orgId as a long extra.
     */
    private static Activity open() {
        Bundle extras = new Bundle();
        extras.putLong("orgId", 11);
        return Host.start(BoostbusService.pageIntent(Host.context(), "GroupChatApplicationPage", extras));
    }

    /** A click, then the looper runs (ButterKnife's clicks stay off until it has). */
}
