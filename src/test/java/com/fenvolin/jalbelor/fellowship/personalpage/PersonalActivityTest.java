/*
 * Covers the personal page opened with a visitorId extra. It fetches the user's info and posts,
 * then shows a header row, the posts and an end footer. Taps open the shop, post, org and topic
 * pages. Scrolling pages on with the last post's time and skips posts already shown. The visitorId
 * goes in as a string extra and comes out as a number in the request bodies.
 */
package com.fenvolin.jalbelor.fellowship.personalpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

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
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/**
 * The tall screen keeps all rows laid out; the paging test overrides it with a short screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PersonalActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    private Activity start() {
        // The id is a string extra here, while the bodies below carry 9001 as a number.
        return Host.start(new Intent("PersonalHomePage").putExtra("visitorId", "9001"));
    }

    @Test
    public void personalPageShowsTheUserAndPostsAndOpensThem() {
        Activity activity = start();
        RecyclerView list = activity.findViewById(R.id.rv_personal_page);

        assertEquals(List.of("{\"visitorId\":9001}"), backend.bodies("org.user.baseinfo"));
        // The first post request carries only the visitor id, with no page object.
        assertEquals(List.of("{\"visitorId\":9001}"), backend.bodies("org.article.mine.list"));
        List<String> texts = Host.texts(list);
        for (String text : new String[]{"Test Shop", "7", "3", "[顶] Post A", "Topic 31", "Org 21", "Post B", "没有更多了"}) {
            assertTrue(text + " in " + texts, texts.contains(text));
        }
        // The no-post text is absent whenever posts exist.
        assertFalse(texts.contains(activity.getString(R.string.no_post)));

        ShadowActivity shadow = Shadows.shadowOf(activity);
        activity.findViewById(R.id.iv_personal_page_icon).performClick();
        // The shop icon opens an address built with the visitor id.
        assertEquals("https://shop.example/9001", shadow.getNextStartedActivity().getDataString());
        // Adapter position 0 is the user header, so the first post is at position 1.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        row.findViewById(R.id.ll_post_article_container).performClick();
        Intent next = shadow.getNextStartedActivity();
        assertEquals("PostDetailPage", next.getAction());
        assertEquals(8001, next.getLongExtra("postId", 0));
        row.findViewById(R.id.ll_post_from_bar).performClick();
        next = shadow.getNextStartedActivity();
        assertEquals("CommunityDetailPage", next.getAction());
        assertEquals(21, next.getLongExtra("orgId", 0));
        row.findViewById(R.id.tv_post_topic_name).performClick();
        next = shadow.getNextStartedActivity();
        assertEquals("TopicHomePage", next.getAction());
        assertEquals("31", next.getStringExtra("topicId"));
    }

    @Test
    @Config(qualifiers = "h480dp")
    public void loadMoreSendsTheLastPostsTimeAndSkipsRepeatedPosts() throws Exception {
        StringBuilder posts = new StringBuilder();
        for (int i = 1; i <= 4; i++) {
            // Worked values: ids 1 to 4 get gmtCreate 500 − i, that is 499, 498, 497 and 496.
            posts.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"title\":\"T\",\"content\":\"C\",\"orgName\":\"O\",\"gmtCreate\":").append(500 - i).append("}");
        }
        backend.answer("org.article.mine.list", "{\"status\":{\"code\":0},\"result\":{\"hasMore\":true,\"data\":[" + posts + "]}}");
        Activity activity = start();
        RecyclerView list = activity.findViewById(R.id.rv_personal_page);
        // While more pages remain, the end footer is not shown.
        assertFalse(Host.texts(list).contains("没有更多了"));
        Host.scrollToEnd(list);

        List<String> bodies = backend.bodies("org.article.mine.list");
        assertEquals(2, bodies.size());
        JSONObject more = JSON.parseObject(bodies.get(1));
        // The cursor is the last post's time: post 4, at 496.
        assertEquals(496L, more.getJSONObject("page").getLongValue("queryTime"));
        assertEquals(10, more.getJSONObject("page").getIntValue("size"));
        assertEquals(9001L, more.getLongValue("visitorId"));
        // The same answer still returns ids 1 to 4, so the second page repeats every post. A count
        // of 4 rather than 8 shows the repeats were skipped.
        assertEquals(4, ((PersonalPostAdapter) list.getAdapter()).getDataCount());
    }

    @Test
    public void noPostsShowTheBlankFooter() throws Exception {
        backend.answer("org.article.mine.list", "{\"status\":{\"code\":0},\"result\":{\"hasMore\":false,\"data\":[]}}");
        Activity activity = start();

        List<String> texts = Host.texts(activity.findViewById(R.id.rv_personal_page));
        // With no posts the footer shows the no-post text and not the end-of-list text.
        assertTrue(texts.contains(activity.getString(R.string.no_post)));
        assertFalse(texts.contains("没有更多了"));
    }
}
