/*
 * Exercises the organisation detail page. Its list is a header, pinned posts, a banner, a sort row
 * and posts, fed by org.detail and paged org.article.org.list requests. Most tests start org 11
 * with the default replies. header() rewrites the visitor role, follow flag and joinGroupInfo in
 * the org.detail sample before start, and these decide which footer actions show. The other tests
 * cover list cursors, the sort popup, moderation type codes, the options menu and the local
 * broadcasts that reload or update the page. Dialog and popup items are clicked by their text, and
 * results are read from request bodies, toasts, the clipboard and started intents.
 */
package com.fenvolin.jalbelor.fellowship.fellowshipdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvolin.jalbelor.boostbus.BoostbusService;
import com.fenvolin.jalbelor.fellowship.BackendRule;
import com.fenvolin.jalbelor.fellowship.Host;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.ui.FellowShipDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The tall h2000dp window lets the list lay out all its rows, so position lookups find them; one
 * test overrides it with h600dp to make scrolling load more.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class FellowShipDetailActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * orgId is stored as a long extra. broadcastsUpdateTheLivePageOnly passes 12 so its page can
     * be told apart from the org-11 pages.
     */
    private static Intent page(long orgId) {
        Bundle extras = new Bundle();
        extras.putLong("orgId", orgId);
        return BoostbusService.pageIntent(Host.context(), "CommunityDetailPage", extras);
    }

    private static Activity start() {
        return Host.start(page(11));
    }

    private static JSONObject json(String body) {
        return JSON.parseObject(body);
    }

    /** Answers org.detail as the default sample with this visitor role, follow flag and group state. */
    private void header(int role, int isFollow, int join) throws Exception {
        // The replace() needs the sample's exact text, including the newline and two-space indent
        // before joinGroupInfo. If that formatting differs, nothing matches, and the default role
        // 0, follow 1 and join 1 are served unchanged.
        String json = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("src/test/resources/backend/org.detail.json")), "UTF-8");
        backend.answer("org.detail", json.replace("\"visitor\":{\"role\":0,\"isFollow\":1},\n  \"joinGroupInfo\":1",
                "\"visitor\":{\"role\":" + role + ",\"isFollow\":" + isFollow + "},\n  \"joinGroupInfo\":" + join));
    }

    /**
     * isShown is false when the view or any ancestor is not visible, so a hidden footer hides all
     * of its buttons too.
     */
    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).isShown();
    }

    /**
     * Clicks the view holding the text in the most recent dialog's window, then calls Host.settle
     * before the caller reads requests or toasts.
     */
    private static void clickDialogItem(String text) {
        ((View) Host.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text)).performClick();
        Host.settle();
    }

    /**
     * Opening the page makes two list requests. The first uses queryTime "-1". The second takes
     * queryTime 1699970000000 and score 5.0 from the last post of the first page, and the delta 0
     * demands an exact score.
     */
    @Test
    public void lastPostShownAsksForTheNextPageFromItsCursor() {
        start();
        List<String> bodies = backend.bodies("org.article.org.list");
        assertEquals("-1", json(bodies.get(0)).getJSONObject("page").getString("queryTime"));
        assertEquals("1699970000000", json(bodies.get(1)).getJSONObject("page").getString("queryTime"));
        assertEquals(5.0, json(bodies.get(1)).getDoubleValue("score"), 0);
    }

    @Test
    @Config(qualifiers = "h600dp")
    public void aPageOfPostsAlreadyShownStillMovesTheCursor() throws Exception {
        RecyclerView list = start().findViewById(R.id.rv_fellowship_detail);
        backend.answer("org.article.org.list", "{\"status\":{\"code\":0},\"result\":{\"data\":{\"list\":["
                + "{\"id\":9002,\"gmtUpdate\":1699960000000,\"score\":4.0}]}}}");
        for (int i = 0; i < 2; i++) {
            list.scrollToPosition(0);
            Host.settle();
            Host.scrollToEnd(list);
        }
        List<String> bodies = backend.bodies("org.article.org.list");
        assertEquals("1699960000000", json(bodies.get(bodies.size() - 1)).getJSONObject("page").getString("queryTime"));
    }

    @Test
    public void theBannerIndicatorAndPageStatsFollowTheLastBind() throws Exception {
        String detail = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("src/test/resources/backend/org.detail.json")), "UTF-8");
        // The regex drops the comma and the object that starts with id 62, up to its first closing
        // brace. For example, `, {"id":62,"img":"x"}` is removed, which works only while that
        // object has no nested braces.
        backend.answer("org.detail", detail.replaceAll(",\\s*\\{\"id\":62[^}]*}", ""));
        Activity activity = start();
        // Without that banner entry, the indicator is hidden.
        assertFalse(shown(activity, R.id.banner_indicator));

        backend.answer("org.detail", detail);
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(activity);
        // The full reply is served, and the refresh broadcast is sent twice, so the header is
        // bound three times in all.
        for (int i = 0; i < 2; i++) {
            broadcasts.sendBroadcast(new Intent("com.fenvolin.jalbelor.fellowship.fellowshipdetail.FellowshipDetailActivity"));
            Host.settle();
        }
        assertTrue(shown(activity, R.id.banner_indicator));
        // The log is cleared so that only entries from the page change below are counted. One
        // entry with the event code means only the last bind's listener reports it.
        ShadowLog.clear();
        ((androidx.viewpager.widget.ViewPager) ((android.view.ViewGroup) activity.findViewById(R.id.banner)).getChildAt(0)).setCurrentItem(1);
        assertEquals(1, ShadowLog.getLogsForTag("Statistics").stream().filter(log -> log.msg.contains("0503052")).count());
    }

    @Test
    public void memberSeesHeaderPinnedPostsAndPostsAndOpensThem() {
        Activity activity = start();
        RecyclerView list = activity.findViewById(R.id.rv_fellowship_detail);
        List<String> texts = Host.texts(list);
        for (String text : new String[]{"杭州女装联盟", "本组织发帖须知", "全部", "Post B", "Author C"}) {
            assertTrue(text + " in " + texts, texts.contains(text));
        }
        // The default reply is a member who follows and has joined the group; the title is the org
        // name and the unread badge shows 3.
        assertEquals("杭州女装联盟", activity.getTitle());
        // Member, following, group joined: post and go-to-chat, no add-chat and no manage.
        assertTrue(shown(activity, R.id.tv_post) && shown(activity, R.id.tv_go_to_chat_group));
        assertFalse(shown(activity, R.id.tv_add_chat_group) || shown(activity, R.id.tv_manage));
        assertEquals("3", ((android.widget.TextView) activity.findViewById(R.id.bv_unread_count)).getText().toString());

        ((View) Host.find(list, "本组织发帖须知")).performClick();
        // The pinned row opens its post with the long id 8001.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("PostDetailPage", next.getAction());
        assertEquals(8001, next.getLongExtra("postId", 0));

        // The post button opens an ACTION_VIEW address that carries orgId, this page's name as
        // identifier and the publish source.
        activity.findViewById(R.id.tv_post).performClick();
        next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://m.example.com/fellowship/post/create?orgId=11&identifier=CommunityDetailPage&source=source_for_publish_post",
                next.getDataString());

        activity.findViewById(R.id.tv_go_to_chat_group).performClick();
        next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("CRMIMChatPage", next.getAction());
        assertEquals(5001, next.getLongExtra("key_to_userid", 0));

        // Row 0 is the header, and clicking it opens the intro page with orgId 11 as a long.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("CommunityDescPage", next.getAction());
        assertEquals(11, next.getLongExtra("orgId", 0));
    }

    @Test
    public void thePanelFollowsTheVisitorsRoleAndGroupState() throws Exception {
        header(2, 1, 1);
        Activity admin = start();
        assertTrue(shown(admin, R.id.tv_manage) && shown(admin, R.id.tv_go_to_chat_group));
        assertFalse(shown(admin, R.id.tv_add_chat_group));
        admin.findViewById(R.id.tv_manage).performClick();
        Intent next = Shadows.shadowOf(admin).getNextStartedActivity();
        assertEquals("PostManagementPage", next.getAction());
        assertEquals(11, next.getLongExtra("orgId", 0));

        header(1, 1, 0);
        Activity monitor = start();
        assertTrue(shown(monitor, R.id.tv_manage) && shown(monitor, R.id.tv_add_chat_group));
        assertFalse(shown(monitor, R.id.tv_go_to_chat_group));
        monitor.findViewById(R.id.tv_add_chat_group).performClick();
        next = Shadows.shadowOf(monitor).getNextStartedActivity();
        assertEquals("GroupChatApplicationPage", next.getAction());
        assertEquals(11, next.getLongExtra("orgId", 0));

        header(0, 0, 0);
        Activity visitor = start();
        assertTrue(shown(visitor, R.id.tv_add_chat_group));
        assertFalse(shown(visitor, R.id.tv_post) || shown(visitor, R.id.tv_go_to_chat_group) || shown(visitor, R.id.tv_manage));
        // tv_post is hidden, but performClick still runs its listener, which shows the
        // no-permission toast to a role-0 visitor.
        visitor.findViewById(R.id.tv_post).performClick();
        assertEquals("对不起，您没有当前操作的权限", ShadowToast.getTextOfLatestToast());

        header(0, 0, -1);
        assertFalse(shown(start(), R.id.ll_footer));
    }

    @Test
    public void theFeaturedChoiceOfTheSortPopupReloadsWithStatusTwo() {
        Activity activity = start();
        // before counts the earlier list requests, so bodies.get(before) is the first request
        // after the choice.
        int before = backend.bodies("org.article.org.list").size();
        activity.findViewById(R.id.ll_filter_container).performClick();
        // The popup is not in the activity's view tree, so its content view comes from the latest
        // popup window the shadow application tracked.
        View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((View) Host.find(popup, "精选").getParent()).performClick();
        Host.settle();

        List<String> bodies = backend.bodies("org.article.org.list");
        // The featured sort restarts paging: status 2 and queryTime "-1", and the sort row then
        // shows the chosen label.
        assertEquals(2, json(bodies.get(before)).getIntValue("status"));
        assertEquals("-1", json(bodies.get(before)).getJSONObject("page").getString("queryTime"));
        assertTrue(Host.texts(activity.findViewById(R.id.rv_fellowship_detail)).contains("精选"));
    }

    @Test
    public void moderationActionsSendTheirTypeCodes() throws Exception {
        Activity activity = start();
        RecyclerView list = activity.findViewById(R.id.rv_fellowship_detail);
        // Rows: header, two pinned, banner, sort, then Post A (featured), B (normal), C (under review).
        list.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.iv_operate).performClick();
        // Pinning Post B, id 9002, sends manage type 3 and an "已置顶" toast, and a pinned copy of
        // Post B appears at row 3.
        clickDialogItem("置顶");
        JSONObject pin = json(backend.bodies("org.article.manage").get(0));
        assertEquals(9002, pin.getLongValue("id"));
        assertEquals(3, pin.getIntValue("type"));
        assertEquals("已置顶", ShadowToast.getTextOfLatestToast());
        assertTrue(Host.texts(list.findViewHolderForAdapterPosition(3).itemView).contains("Post B"));

        // Post B's pinned row came in at 3, so Post A is at 6.
        list.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.iv_operate).performClick();
        // Unfeaturing Post A sends type -1.
        clickDialogItem("取消精选");
        assertEquals(-1, json(backend.bodies("org.article.manage").get(1)).getIntValue("type"));

        // An answer that reports no success is a failure, and the post stays under review.
        String passed = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("src/test/resources/backend/org.article.auditBatch.json")), "UTF-8");
        // replace("true", "false") turns every true in the sample to false, not just the success
        // flag.
        backend.answer("org.article.auditBatch", passed.replace("true", "false"));
        // Row 8 is Post C, which was at 7 before the pinned row was added, plus 1.
        list.findViewHolderForAdapterPosition(8).itemView.findViewById(R.id.iv_operate).performClick();
        clickDialogItem("通过");
        assertEquals("操作失败", ShadowToast.getTextOfLatestToast());

        backend.answer("org.article.auditBatch", passed);
        list.findViewHolderForAdapterPosition(8).itemView.findViewById(R.id.iv_operate).performClick();
        clickDialogItem("通过");
        // get(1) is the second audit request; the failed first one was recorded too. Approval
        // sends type 1 with the post id in the ids array.
        JSONObject allow = json(backend.bodies("org.article.auditBatch").get(1));
        assertEquals(9003, allow.getJSONArray("ids").getLongValue(0));
        assertEquals(1, allow.getIntValue("type"));
        assertEquals("已通过", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theOptionsMenuSharesAndUnfollowsAndTheHeaderFollowsAgain() throws Exception {
        Activity activity = start();
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        ((org.robolectric.fakes.RoboMenuItem) menu.getItem(0)).click();
        // onCreateOptionsMenu fills a RoboMenu whose items are clicked directly; item 0 opens the
        // share dialog, and its group-chat choice passes orgId as the string "11".
        clickDialogItem("微店群聊");
        Intent shared = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("欢迎关注杭州女装联盟", shared.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("11", shared.getStringExtra("orgId"));
        ((org.robolectric.fakes.RoboMenuItem) menu.getItem(0)).click();
        clickDialogItem("复制链接");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy-link choice puts the org's page link on the system clipboard.
        assertEquals("https://m.example.com/fellowship/org/11", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        ((org.robolectric.fakes.RoboMenuItem) menu.getItem(1)).click();
        // Item 1 opens the follow menu, and unfollowing sends org.out with the org id and shows a
        // success toast.
        clickDialogItem("不再关注");
        assertEquals(List.of("{\"id\":11}"), backend.bodies("org.out"));
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
        // While the list is at its top, getChildAt(0) is the header, which now shows the follow
        // button.
        View header = ((RecyclerView) activity.findViewById(R.id.rv_fellowship_detail)).getChildAt(0);
        assertTrue(header.findViewById(R.id.btn_follow).isShown());

        // Following again sends one org.focus request, and the header switches to the followed
        // label.
        header.findViewById(R.id.btn_follow).performClick();
        Host.settle();
        assertEquals(1, backend.bodies("org.focus").size());
        assertTrue(header.findViewById(R.id.tv_followed).isShown());

        header(2, 1, 1);
        Activity admin = start();
        menu = new RoboMenu(admin);
        admin.onCreateOptionsMenu(menu);
        ((org.robolectric.fakes.RoboMenuItem) menu.getItem(1)).click();
        clickDialogItem("不再关注");
        // An admin (role 2) who tries to unfollow gets a toast instead. The org.out count stays at
        // 1 from the earlier unfollow.
        assertEquals(1, backend.bodies("org.out").size());
        assertEquals("取消关注请先解除管理员身份", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void broadcastsUpdateTheLivePageOnly() throws Exception {
        // Not joined, so go-to-chat starts hidden until the group-apply broadcast arrives.
        header(0, 1, 0);
        // Org 12: pages of the other tests stay open and hear the broadcasts too.
        ActivityController<FellowShipDetailActivity> page = Robolectric.buildActivity(FellowShipDetailActivity.class, page(12)).setup();
        Host.settle();
        Activity activity = page.get();
        assertFalse(shown(activity, R.id.tv_go_to_chat_group));
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(activity);
        // The group-apply broadcast carries an imGid and turns on go-to-chat.
        broadcasts.sendBroadcast(new Intent("com.fenvolin.jalbelor.fellowship.groupapply").putExtra("imGid", 5009L));
        Host.settle();
        assertTrue(shown(activity, R.id.tv_go_to_chat_group));

        // With the list API failing, the delete-post broadcast reloads the detail, a second
        // request for id 12, and leaves only the header rows.
        backend.answer("org.article.org.list", "{\"status\":{\"code\":5,\"message\":\"list down\"}}");
        broadcasts.sendBroadcast(new Intent("com.fenvolin.jalbelor.fellowship.deletepost"));
        Host.settle();
        // Only bodies for id 12 are counted, so requests from org-11 pages do not change the
        // count.
        assertEquals(2, backend.bodies("org.detail").stream().filter("{\"id\":12}"::equals).count());
        List<String> texts = Host.texts(activity.findViewById(R.id.rv_fellowship_detail));
        assertTrue(texts.contains("杭州女装联盟"));
        assertFalse(texts.contains("Post A") || texts.contains("本组织发帖须知"));

        // After destroy, the refresh broadcast no longer reaches this page, so the count for id 12
        // stays at 2.
        page.pause().stop().destroy();
        broadcasts.sendBroadcast(new Intent("com.fenvolin.jalbelor.fellowship.fellowshipdetail.FellowshipDetailActivity"));
        Host.settle();
        assertEquals(2, backend.bodies("org.detail").stream().filter("{\"id\":12}"::equals).count());
    }
}
