/*
 * Robolectric tests of the first tab, which shows on launch, run against the backend data that
 * BackendRule copies for each test. They check the topic colours, the rows and the follow button,
 * the paging cursor sent by load more, and the empty and failed feed cases. Tests that change the
 * feed call backend.answer before Host.launch. The adapter positions 5 and 7 used below depend on
 * the row order of the default data, so editing that data can shift them.
 */
package com.fenvolin.jalbelor.fellowship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SelectedFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void eachTopicKeepsItsOwnColour() {
        RecyclerView list = Host.launch().findViewById(R.id.rv_selected_page);
        // Each topic label's background must be a GradientDrawable with a solid colour set;
        // otherwise the cast or getColor fails before the comparison.
        assertEquals(Color.parseColor("#FFEBC6"), ((GradientDrawable) Host.find(list, "Topic 1").getBackground()).getColor().getDefaultColor());
        assertEquals(Color.parseColor("#E2F7C9"), ((GradientDrawable) Host.find(list, "Topic 2").getBackground()).getColor().getDefaultColor());
    }

    @Test
    public void selectedTabShowsItsRowsAndFollowsAnOrg() {
        Activity activity = Host.launch();
        RecyclerView list = activity.findViewById(R.id.rv_selected_page);

        List<String> texts = Host.texts(list);
        for (String text : new String[]{"Entrance A", "Entrance B", "Topic 1", "Topic 4", "精选热帖", "Post A", "Group 3", "Post B"}) {
            assertTrue(text + " in " + texts, texts.contains(text));
        }
        // Topic 5 is not in the first set of topics; clicking the parent of the refresh label
        // below loads a set that must include it.
        assertFalse(texts.contains("Topic 5"));
        // The banner indicator must hold exactly two children after the first load.
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.bv_home_banner_indicator)).getChildCount());

        ((View) Host.find(list, "换一批").getParent()).performClick();
        Host.settle();
        assertTrue(Host.texts(list).contains("Topic 5"));

        // Position 5 holds Post A, whose org is 11. The holder is looked up again after settle
        // because the row may then be bound to a different holder.
        View postA = list.findViewHolderForAdapterPosition(5).itemView;
        postA.findViewById(R.id.btn_post_follow).performClick();
        Host.settle();
        assertEquals(List.of("{\"orgId\":11}"), backend.bodies("org.focus"));
        postA = list.findViewHolderForAdapterPosition(5).itemView;
        assertTrue(postA.findViewById(R.id.btn_post_followed).isShown());
        assertFalse(postA.findViewById(R.id.btn_post_follow).isShown());
        // After the follow, the row at position 7 must not show a follow button either.
        assertFalse(list.findViewHolderForAdapterPosition(7).itemView.findViewById(R.id.btn_post_follow).isShown());

        postA.findViewById(R.id.ll_post_article_bar).performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("PostDetailPage", next.getAction());
        // getLongExtra returns 0 when an extra is missing, so these checks also prove that both
        // ids were put into the intent as longs.
        assertEquals(7001, next.getLongExtra("postId", 0));
        assertEquals(11, next.getLongExtra("orgId", 0));
    }

    @Test
    public void loadMoreSendsTheCursorOfTheLastPostAndGroup() throws Exception {
        Activity activity = Host.launch();
        Host.scrollToEnd(activity.findViewById(R.id.rv_selected_page));

        List<String> bodies = backend.bodies("org.article.list");
        assertEquals(2, bodies.size());
        // The second body is the load-more request; the first is the initial page.
        JSONObject more = JSON.parseObject(bodies.get(1));
        // The cursor fields expected below (queryTime 900, score 4.5, rank 3, lastGroupId 303,
        // hasJoin false) must match the last post and the last group in the default feed data.
        assertEquals(900L, more.getJSONObject("page").getLongValue("queryTime"));
        assertEquals(4.5, more.getDoubleValue("score"), 0);
        assertEquals(3, more.getIntValue("rank"));
        assertEquals(303L, more.getLongValue("lastGroupId"));
        assertFalse(more.getBooleanValue("hasJoin"));
    }

    @Test
    public void loadMoreWithoutAPostSendsNothingAndKeepsTheFooterReady() throws Exception {
        // The only row is a comment-group row and hasMore is true, so there is no post to build a
        // cursor from.
        backend.answer("org.article.list", "{\"status\":{\"code\":0},\"result\":{\"hasMore\":true,\"data\":["
                + "{\"type\":2,\"commentGroups\":[{\"id\":1},{\"id\":2},{\"id\":3}]}]}}");
        Activity activity = Host.launch();
        Host.scrollToEnd(activity.findViewById(R.id.rv_selected_page));

        // Still a single request, and the loading footer must not be left showing after the
        // skipped load more.
        assertEquals(1, backend.bodies("org.article.list").size());
        assertFalse(activity.findViewById(R.id.pb_loading).isShown());
    }

    @Test
    public void emptyFirstPageShowsTheBlankText() throws Exception {
        // hasMore is false and there is no data, so the list shows its blank text.
        backend.answer("org.article.list", "{\"status\":{\"code\":0},\"result\":{\"hasMore\":false,\"data\":[]}}");
        Activity activity = Host.launch();

        assertTrue(Host.texts(activity.findViewById(R.id.rv_selected_page)).contains(activity.getString(R.string.no_post)));
    }

    @Test
    public void failedFeedShowsTheErrorToast() throws Exception {
        // A non-zero code with a message and no result.
        backend.answer("org.article.list", "{\"status\":{\"code\":5,\"message\":\"feed down\"}}");
        Host.launch();

        // The message must appear as a toast, and ShadowToast keeps the text of the latest one.
        assertEquals("feed down", ShadowToast.getTextOfLatestToast());
    }
}
