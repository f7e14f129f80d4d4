/*
 * Tests the published-posts page. Rows show each post with its text, count, org and topic. The
 * post, source bar and topic name open the detail, community and topic pages. Paging asks with the
 * time of the last post, and an empty first page shows a blank text. Position 0 of the adapter
 * holds the first post.
 */
package com.fenvolin.jalbelor.fellowship.mypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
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
public class MyPublishedPostTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void rowsOpenThePostTheOrgAndTheTopic() {
        Activity activity = Host.start(new Intent("MyPublishedPostPage"));
        RecyclerView list = activity.findViewById(R.id.recycler);

        List<String> texts = Host.texts(list);
        // The first title carries a bracketed prefix in front of the post title.
        for (String text : new String[]{"[顶] Post A", "Text A", "2", "Org 21", "Topic 31", "Post B", "Org 22"}) {
            assertTrue(text + " in " + texts, texts.contains(text));
        }
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.ll_post_article_container).performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("PostDetailPage", next.getAction());
        assertEquals(8001, next.getLongExtra("postId", 0));
        row.findViewById(R.id.ll_post_from_bar).performClick();
        next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("CommunityDetailPage", next.getAction());
        assertEquals(21, next.getLongExtra("orgId", 0));
        row.findViewById(R.id.tv_post_topic_name).performClick();
        next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("TopicHomePage", next.getAction());
        assertEquals("31", next.getStringExtra("topicId"));
        // The topic page gets both topicId and orgId as string extras.
        assertEquals("21", next.getStringExtra("orgId"));
    }

    @Test
    public void nextPageAsksFromTheLastPostsTime() throws Exception {
        // Two posts, newest first (1300, then 1200), with hasMore true, so a second request
        // follows.
        backend.answer("org.article.mine.list", "{\"status\":{\"code\":0},\"result\":{\"hasMore\":true,\"data\":"
                + "[{\"id\":1,\"title\":\"P1\",\"gmtCreate\":1300},{\"id\":2,\"title\":\"P2\",\"gmtCreate\":1200}]}}");
        Host.start(new Intent("MyPublishedPostPage"));

        List<String> bodies = backend.bodies("org.article.mine.list");
        // The first page is sent as size 10 with cursor -1; the string is compared as JSON text.
        assertEquals("{\"size\":10,\"queryTime\":-1}", JSON.parseObject(bodies.get(0)).getString("page"));
        // Worked cursor: the last post, P2, has gmtCreate 1200, so the next page asks from 1200.
        assertEquals(1200, JSON.parseObject(bodies.get(1)).getJSONObject("page").getLongValue("queryTime"));
    }

    @Test
    public void noPostsShowsTheBlankText() throws Exception {
        // Empty data with hasMore false leaves the list without rows.
        backend.answer("org.article.mine.list", "{\"status\":{\"code\":0},\"result\":{\"hasMore\":false,\"data\":[]}}");
        Activity activity = Host.start(new Intent("MyPublishedPostPage"));

        assertTrue(Host.texts(activity.getWindow().getDecorView()).contains("还没有发布的帖子"));
    }
}
