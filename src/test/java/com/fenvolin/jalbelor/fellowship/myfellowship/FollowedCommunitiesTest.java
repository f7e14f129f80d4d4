/*
 * Checks the followed-communities page: the title carries the follow count, rows open the
 * community page, and requests send the followed orgs stored in the sp_followed_org preferences
 * together with a time cursor. Each test starts the page by its action through Host.start. It then
 * reads the title, the list texts or the org.follow.list bodies that the backend rule recorded.
 */
package com.fenvolin.jalbelor.fellowship.myfellowship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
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

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class FollowedCommunitiesTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void followedOrgsWithTheirCountOpenTheOrgPage() {
        Activity activity = Host.start(new Intent("FollowedCommunitiesPage"));
        RecyclerView list = activity.findViewById(R.id.rv_my_fellowship);
        // The count in the title is the number of followed orgs in the default answer.
        assertEquals("关注的组织 (2)", activity.getTitle().toString());
        assertEquals(List.of("新店互助会", "3", "电商运营社"), Host.texts(list).subList(0, 3));

        ((View) Host.find(list, "电商运营社").getParent()).performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("CommunityDetailPage", next.getAction());
        assertEquals(12, next.getLongExtra("orgId", 0));
    }

    @Test
    public void sendsTheStoredOrgsAndPagesByFollowTime() {
        // commit() writes synchronously, so the entry (org id as key, follow time as value) is
        // stored before the page reads the preferences at start.
        Host.context().getSharedPreferences("sp_followed_org", Context.MODE_PRIVATE).edit().putString("11", "1700").commit();
        Host.start(new Intent("FollowedCommunitiesPage"));

        List<String> bodies = backend.bodies("org.follow.list");
        JSONObject first = JSON.parseObject(bodies.get(0));
        // Each stored entry is sent as an object whose id and timestamp are both strings.
        assertEquals("[{\"id\":\"11\",\"timestamp\":\"1700\"}]", first.getJSONArray("orgUserInfo").toJSONString());
        // The first page asks with the cursor -1.
        assertEquals("-1", first.getJSONObject("page").getString("queryTime"));
        // A second request, with cursor 1200, is sent while the page starts, with no scroll.
        assertEquals("1200", JSON.parseObject(bodies.get(1)).getJSONObject("page").getString("queryTime"));
    }

    @Test
    public void noFollowedOrgShowsTheBlankText() throws Exception {
        // A totalCount of 0 with empty data makes the page show its blank text instead of rows.
        backend.answer("org.follow.list", "{\"status\":{\"code\":0},\"result\":{\"totalCount\":0,\"data\":[]}}");
        Activity activity = Host.start(new Intent("FollowedCommunitiesPage"));
        assertTrue(Host.texts(activity.getWindow().getDecorView()).contains("暂无关注的组织"));
    }
}
