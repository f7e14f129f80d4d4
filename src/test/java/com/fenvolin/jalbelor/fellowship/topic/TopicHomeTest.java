/*
 * Drives the topic home page under Robolectric, opened with topicId "41" and orgId "11" as string
 * extras, against BackendRule answers. Tests read the header and post texts from the rv_topic_page
 * RecyclerView, click them and inspect the next intent the activity started. They check the bodies
 * sent to org.topic.detail, org.focus and org.topic.article.list. The share sheet is reached by
 * building the options menu by hand with RoboMenu. An answer has to be set before the request it
 * should serve, so some tests replace the fixture before open() and others after it.
 */
package com.fenvolin.jalbelor.fellowship.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvolin.jalbelor.fellowship.BackendRule;
import com.fenvolin.jalbelor.fellowship.Host;
import com.fenvolin.jalbelor.fellowship.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TopicHomeTest {
    /**
     * A fresh rule per test, so answers changed in one test do not carry into the next.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * The extras are strings, yet the detail request carries the numbers 11 and 41, and the
     * intents that follow carry orgId as a long.
     */
    private static Activity open() {
        return Host.start(new Intent("TopicHomePage").putExtra("topicId", "41").putExtra("orgId", "11"));
    }

    /**
     * Robolectric removes the intent it returns, so each call yields the next start in order, or
     * null when none is left.
     */
    private static Intent next(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void topicHeaderAndPostsOpenTheirPages() {
        Activity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_topic_page);
        assertEquals("开店经验分享", activity.getTitle().toString());
        // Parsed objects are compared, so key order and spacing in the sent body do not matter,
        // but 11 and 41 must be numbers, not strings.
        assertEquals(JSON.parseObject("{\"orgId\":11,\"topicId\":41}"), JSON.parseObject(backend.bodies("org.topic.detail").get(0)));
        List<String> texts = Host.texts(list);
        // Each string must appear as one whole text somewhere in the list, taken from the default
        // detail and article fixtures.
        for (String text : new String[]{"开店经验分享", "12篇帖子", "34条评论", "新店互助会", "聊聊你的开店心得", "全部",
                "小王", "人流比租金重要", "小李", "备货的节奏", "60"}) {
            assertTrue(text + " in " + texts, texts.contains(text));
        }

        Host.find(list, "新店互助会").performClick();
        Host.settle();
        Intent org = next(activity);
        assertEquals("CommunityDetailPage", org.getAction());
        assertEquals(11, org.getLongExtra("orgId", 0));
        ((View) Host.find(list, "备货的节奏").getParent()).performClick();
        Intent post = next(activity);
        assertEquals("PostDetailPage", post.getAction());
        assertEquals(502, post.getLongExtra("postId", 0));
        assertEquals(11, post.getLongExtra("orgId", 0));
        ((View) Host.find(list, "小李").getParent()).performClick();
        assertEquals(9002, next(activity).getLongExtra("visitorId", 0));
    }

    @Test
    public void followOrNewPostFollowsFocusOrg() throws Exception {
        Activity activity = open();
        View follow = activity.findViewById(R.id.btn_topic_home_follow);
        View newPost = activity.findViewById(R.id.btn_topic_home_new);
        // Before following, only the follow button shows; a successful org.focus call with numeric
        // orgId 11 swaps it for the new post button.
        assertTrue(follow.isShown());
        assertFalse(newPost.isShown());
        follow.performClick();
        Host.settle();
        assertEquals(List.of("{\"orgId\":11}"), backend.bodies("org.focus"));
        assertTrue(newPost.isShown());
        assertFalse(follow.isShown());

        newPost.performClick();
        // The new post button opens a web link carrying the org id, this page's name as
        // identifier, and a fixed source.
        assertEquals("https://m.example/post/create?orgId=11&identifier=TopicHomePage&source=source_for_publish_post",
                next(activity).getDataString());

        // Reopening with focusOrg true in the detail answer shows the new post button straight
        // away, with no follow click.
        backend.answer("org.topic.detail", Files.readString(Paths.get("src/test/resources/backend/org.topic.detail.json"))
                .replace("\"focusOrg\":false", "\"focusOrg\":true"));
        activity = open();
        assertTrue(activity.findViewById(R.id.btn_topic_home_new).isShown());
        assertFalse(activity.findViewById(R.id.btn_topic_home_follow).isShown());
    }

    @Test
    public void loadMoreTakesTheLastPostsTimeAndTheFilterRestartsPaging() throws Exception {
        Activity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_topic_page);
        // Set after open(), so the first page comes from the default fixture and only later
        // requests get this single post with hasMore false.
        backend.answer("org.topic.article.list", "{\"status\":{\"code\":0},\"result\":{\"data\":{\"hasMore\":false,\"list\":["
                + "{\"article\":{\"id\":503,\"title\":\"再来一篇\",\"gmtUpdate\":4900},\"orgInfo\":{\"id\":11}}]}}}");
        Host.scrollToEnd(list);
        assertTrue(Host.texts(list).contains("再来一篇"));
        ((View) Host.find(list, "全部").getParent()).performClick();
        PopupWindow popup = Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow();
        ((View) Host.find(popup.getContentView(), "精选").getParent()).performClick();
        Host.settle();

        List<String> bodies = backend.bodies("org.topic.article.list");
        JSONObject first = JSON.parseObject(bodies.get(0));
        assertEquals(1, first.getIntValue("status"));
        assertEquals(-1, first.getJSONObject("page").getLongValue("queryTime"));
        // The load-more request uses 5000, the time of the first page's last post, not the 4900 of
        // the post answered here.
        assertEquals(5000, JSON.parseObject(bodies.get(1)).getJSONObject("page").getLongValue("queryTime"));
        // Choosing 精选 in the popup reloads with status 2 and queryTime -1 again; exactly three
        // requests are sent: the first page, the next page and the filtered reload.
        JSONObject filtered = JSON.parseObject(bodies.get(2));
        assertEquals(2, filtered.getIntValue("status"));
        assertEquals(-1, filtered.getJSONObject("page").getLongValue("queryTime"));
        assertTrue(Host.texts(list).contains("精选"));
        assertEquals(3, bodies.size());
    }

    @Test
    public void aReusedRowShowsNoAuthorForAPostWithoutOne() throws Exception {
        Activity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_topic_page);
        backend.answer("org.topic.article.list", "{\"status\":{\"code\":0},\"result\":{\"data\":{\"hasMore\":false,\"list\":["
                + "{\"article\":{\"id\":503,\"title\":\"再来一篇\",\"gmtUpdate\":4900},\"orgInfo\":{\"id\":11}}]}}}");
        Host.scrollToEnd(list);
        RecyclerView.ViewHolder row = list.findContainingViewHolder(Host.find(list, "小王"));
        int authorless = list.findContainingViewHolder(Host.find(list, "再来一篇")).getAdapterPosition();
        // Rebinds the holder now showing 小王's post to the authorless post, checking that binding
        // clears the author text instead of leaving the old one.
        list.getAdapter().onBindViewHolder(row, authorless);
        assertFalse(Host.texts(row.itemView).contains("小王"));
    }

    @Test
    public void aTopicWithoutAnOrgStillShares() throws Exception {
        backend.answer("org.topic.detail", Files.readString(Paths.get("src/test/resources/backend/org.topic.detail.json"))
                .replaceFirst("\"orgInfo\":\\{[^}]*\\},?", ""));
        Activity activity = open();
        RoboMenu menu = new RoboMenu(activity);
        // Creating and then preparing the options panel builds the menu as the framework would
        // before an item can be clicked.
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        ((RoboMenuItem) menu.getItem(0)).click();
        assertTrue(Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("分享话题到"));
    }

    @Test
    public void shareMenuSharesTheTopicsLinkTitleAndDescription() {
        Activity activity = open();
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        // Preparing twice must still leave a single share item.
        activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        assertEquals(1, menu.size());
        assertEquals("分享", menu.getItem(0).getTitle().toString());

        ((RoboMenuItem) menu.getItem(0)).click();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(Host.texts(sheet.getWindow().getDecorView()).contains("分享话题到"));
        // Picking 微信 sends ACTION_SEND with the topic title as subject and the description
        // followed by the topic 41 link as text, and closes the sheet.
        Host.find(sheet.getWindow().getDecorView(), "微信").performClick();
        Intent share = next(activity);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("开店经验分享", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("聊聊你的开店心得 https://m.example/topic/41", share.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(sheet.isShowing());
    }
}
