/*
 * Drives the all-communities page under Robolectric, with a BackendRule that answers each API by
 * name and records the request bodies sent to it. Each test starts the page with open() and reads
 * the list's texts in screen order through Host.texts. It then clicks a row, a footer or a follow
 * button found by its text, and checks the intent that was started, the recorded bodies or the
 * redrawn texts. The list is grouped into sections: a header text, then three texts per row (name,
 * follower count, follow label), then a load-more footer while the section reports more.
 */
package com.fenvolin.jalbelor.fellowship.morefellowship;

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

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * The 2000dp-tall screen lets the RecyclerView lay out every row at once, so Host.texts and
 * Host.find see the whole list without scrolling.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AllCommunitiesTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * The page is started by its intent action alone, with no extras; its sections come from the
     * org.discover answer.
     */
    private static Activity open() {
        return Host.start(new Intent("AllCommunitiesPage"));
    }

    /**
     * Host.find gives the view that shows the name, and the row view sits two parents above it. A
     * change to the nesting of the row layout breaks this lookup and every click built on it.
     */
    private static View row(RecyclerView list, String name) {
        return (View) Host.find(list, name).getParent().getParent();
    }

    @Test
    public void sectionsOfOrgsOpenTheOrgPage() {
        Activity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_view_more_fellowship);
        // Worked order: the first section's header is at 0, its two rows take 1–3 and 4–6, its
        // load-more footer is at 7, and the second section starts at 8 with no footer.
        assertEquals(List.of("行业交流", "服装批发圈", "1200人关注", "关注", "美妆店主群", "800人关注", "已关注", "加载更多",
                "同城商家", "杭州店主会", "560人关注", "关注", "上海店主会", "430人关注", "关注"), Host.texts(list));

        row(list, "杭州店主会").performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("CommunityDetailPage", next.getAction());
        // The org id travels as a long extra, so getLongExtra falls back to 0 if it were put as a
        // string.
        assertEquals(31, next.getLongExtra("orgId", 0));
    }

    @Test
    public void loadMoreSendsTheSectionsTagAndCursorAndInsertsBeforeItsFooter() {
        Activity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_view_more_fellowship);
        Host.find(list, "加载更多").performClick();
        // Settling lets the org.list request and its answer finish before the body and the texts
        // are read.
        Host.settle();

        // bodies keeps the bodies in send order, so get(0) is the request this click sent.
        JSONObject body = JSON.parseObject(backend.bodies("org.list").get(0));
        assertEquals(1, body.getIntValue("tagId"));
        // getString reads the cursor as text, so this holds whether the page sends it as a number
        // or as a string.
        assertEquals("2200", body.getJSONObject("page").getString("queryTime"));
        List<String> texts = Host.texts(list);
        // Worked indices: the two loaded rows go in after 美妆店主群 (4–6) at 7 and 10, each taking
        // three texts. The footer that was at 7 is gone, so the second section's header moves from
        // 8 to 13.
        assertEquals(List.of("美妆店主群", "母婴用品圈", "数码配件圈", "同城商家"),
                List.of(texts.get(4), texts.get(7), texts.get(10), texts.get(13)));
        // No footer text is left at all, because the second section never had one and the first
        // loses its own after this load.
        assertFalse(texts.contains("加载更多"));
    }

    @Test
    public void secondSectionLoadsMoreFromItsOwnLastRowAfterTheFirstHasGrown() throws Exception {
        // String.replace rewrites every occurrence, so each section now reports more and the
        // second section also gets a footer.
        backend.answer("org.discover", Files.readString(Paths.get("src/test/resources/backend/org.discover.json")).replace("\"hasMore\":false", "\"hasMore\":true"));
        Activity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_view_more_fellowship);
        // This first click grows the first section and drops its footer, so the next Host.find
        // reaches the second section's footer.
        Host.find(list, "加载更多").performClick();
        Host.settle();
        // The answer for the second click is one row tagged 2, with hasMore false.
        backend.answer("org.list", "{\"status\":{\"code\":0},\"result\":{\"hasMore\":false,\"data\":["
                + "{\"id\":33,\"name\":\"广州店主会\",\"tagId\":2,\"followerCountText\":\"90人关注\",\"gmtCreate\":3300}]}}");
        Host.find(list, "加载更多").performClick();
        Host.settle();

        // get(1) is the second section's request. Its cursor must come from that section's own
        // last row, even though the first section's rows now sit at different positions.
        JSONObject body = JSON.parseObject(backend.bodies("org.list").get(1));
        assertEquals(2, body.getIntValue("tagId"));
        assertEquals("3200", body.getJSONObject("page").getString("queryTime"));
        List<String> texts = Host.texts(list);
        // The new row lands straight after the three texts of 上海店主会, at the end of the second
        // section.
        assertEquals("广州店主会", texts.get(texts.indexOf("上海店主会") + 3));
    }

    @Test
    public void followTurnsTheRowFollowed() {
        Activity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_view_more_fellowship);
        row(list, "杭州店主会").findViewById(R.id.btn_follow).performClick();
        Host.settle();

        assertEquals(1, backend.bodies("org.focus").size());
        // The follow body carries the org id as a string, unlike the long extra used for
        // navigation.
        assertEquals("31", JSON.parseObject(backend.bodies("org.focus").get(0)).getString("orgId"));
        assertTrue(row(list, "杭州店主会").findViewById(R.id.tv_followed).isShown());
        // Only the clicked row changes; the other row in the same section stays unfollowed.
        assertFalse(row(list, "上海店主会").findViewById(R.id.tv_followed).isShown());
    }

    @Test
    public void noSectionsShowTheNoDataText() throws Exception {
        backend.answer("org.discover", "{\"status\":{\"code\":0},\"result\":{\"data\":[]}}");
        // The empty-data text is searched in the whole window rather than in the list.
        assertTrue(Host.texts(open().getWindow().getDecorView()).contains("暂无内容，等会再来看看"));
    }
}
