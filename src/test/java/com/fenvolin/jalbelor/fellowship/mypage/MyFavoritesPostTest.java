/*
 * Exercises the favourite-posts page. Rows show each favourite with its author, topic and source
 * org, and each part of a row opens a different page. A load-more with an empty answer leaves the
 * rows as they were. The favourite button cancels only after a confirm dialog but adds again at
 * once. Rows are reached through findViewHolderForAdapterPosition, which gives null for a position
 * that is not laid out, so only on-screen rows can be used.
 */
package com.fenvolin.jalbelor.fellowship.mypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.jalbelor.fellowship.BackendRule;
import com.fenvolin.jalbelor.fellowship.Host;
import com.fenvolin.jalbelor.fellowship.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyFavoritesPostTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Returns null-backed lookups as an exception if the position is off screen; the tests only
     * use position 0.
     */
    private static View row(Activity activity, int position) {
        return ((RecyclerView) activity.findViewById(R.id.recycler)).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the favourite label of the first row again on each call, so it sees the row as it was
     * rebound after a change.
     */
    private static String favLabel(Activity activity) {
        return ((TextView) row(activity, 0).findViewById(R.id.tv_post_fav)).getText().toString();
    }

    @Test
    public void rowsShowTheFavouritesAndOpenTheirPages() {
        Activity activity = Host.start(new Intent("MyFavoritesPostPage"));

        List<String> texts = Host.texts(activity.findViewById(R.id.recycler));
        for (String text : new String[]{"Author A", "Fav A", "Topic 33", "来自 Org 23", "已收藏", "Author B", "来自 Org 24"}) {
            // The containment check ignores order, and the message prints the whole list when a
            // text is missing.
            assertTrue(text + " in " + texts, texts.contains(text));
        }
        // getNextStartedActivity takes the oldest started intent that has not been read yet, so
        // each click is checked right after it.
        row(activity, 0).findViewById(R.id.ll_post_article_bar).performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("PostDetailPage", next.getAction());
        assertEquals(8101, next.getLongExtra("postId", 0));
        assertEquals(23, next.getLongExtra("orgId", 0));
        row(activity, 0).findViewById(R.id.ll_post_author_bar).performClick();
        assertEquals(5001, Shadows.shadowOf(activity).getNextStartedActivity().getLongExtra("visitorId", 0));
        row(activity, 0).findViewById(R.id.tv_post_from_text).performClick();
        assertEquals(23, Shadows.shadowOf(activity).getNextStartedActivity().getLongExtra("orgId", 0));
        row(activity, 0).findViewById(R.id.tv_post_topic_name).performClick();
        // The topic id comes as a string extra, while the post, org and visitor ids are longs.
        assertEquals("33", Shadows.shadowOf(activity).getNextStartedActivity().getStringExtra("topicId"));
    }

    @Test
    public void aLoadMoreWithAnEmptyAnswerKeepsTheRows() throws Exception {
        String favourites = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("src/test/resources/backend/collect.list.json")), "UTF-8");
        // The resource answer is rewritten with hasMore true, so the page will ask for another
        // page.
        backend.answer("collect.list", favourites.replace("\"hasMore\":false", "\"hasMore\":true"));
        Activity activity = Host.start(new Intent("MyFavoritesPostPage"));
        RecyclerView list = activity.findViewById(R.id.recycler);
        // Every later page is answered with a null result.
        backend.answer("collect.list", "{\"status\":{\"code\":0},\"result\":null}");
        // The count is taken first so that only the requests caused by the scroll below are
        // counted.
        int before = backend.bodies("collect.list").size();
        list.scrollToPosition(0);
        Host.settle();
        // Scrolling back to the top and settling comes first, so the scroll to the end is a real
        // move down the list.
        Host.scrollToEnd(list);
        assertEquals(before + 1, backend.bodies("collect.list").size());
        // The empty answer adds exactly one request and removes none of the existing rows.
        assertTrue(Host.texts(list).contains("Fav B"));
    }

    @Test
    public void favButtonCancelsAfterConfirmingAndAddsAgain() {
        Activity activity = Host.start(new Intent("MyFavoritesPostPage"));

        row(activity, 0).findViewById(R.id.ll_post_fav).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要取消收藏该帖子?", Shadows.shadowOf(dialog).getMessage().toString());
        // The dialog alone sends nothing; the cancel request waits for the positive button.
        assertTrue(backend.bodies("collect.cancel").isEmpty());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle();
        // Cancel sends the post id 8101 as targetId, with type 2.
        assertEquals(List.of("{\"targetId\":8101,\"type\":2}"), backend.bodies("collect.cancel"));
        assertEquals("收藏", favLabel(activity));

        row(activity, 0).findViewById(R.id.ll_post_fav).performClick();
        Host.settle();
        // Adding back skips the dialog and sends the same body shape as the cancel.
        assertEquals(List.of("{\"targetId\":8101,\"type\":2}"), backend.bodies("collect.add"));
        assertEquals("已收藏", favLabel(activity));
    }
}
