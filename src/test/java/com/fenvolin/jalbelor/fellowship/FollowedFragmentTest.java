/*
 * Robolectric tests of the home screen's second tab, reached by tapping its title, run against the
 * backend data that BackendRule copies for each test. One test uses the default data, which has
 * followed orgs. The others rewrite org.joinAndSug or org.article.focusOrgArticleList with
 * backend.answer before Host.launch, so even the first request gets the new answer. The tall
 * h2000dp screen keeps whole lists laid out, because Host.find and Host.texts only see shown
 * views.
 */
package com.fenvolin.jalbelor.fellowship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class FollowedFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** Launches the home and taps the Followed tab; its list. */
    private static RecyclerView openFollowedTab(Activity activity) {
        // Host.find returns null when no shown view has this text, so a missing tab title fails
        // here with a NullPointerException.
        tapTab(activity, "关注");
        return activity.findViewById(R.id.rv_followed_page);
    }

    private static void tapTab(Activity activity, String title) {
        Host.find(activity.findViewById(R.id.tab_sliding_layout), title).performClick();
        Host.settle();
    }

    @Test
    public void followedTabShowsTheFollowedOrgsAndTheirPosts() {
        Activity activity = Host.launch();
        RecyclerView list = openFollowedTab(activity);

        List<String> texts = Host.texts(list);
        for (String text : new String[]{"Followed Org 11", "Followed Org 12", "查看全部(2)", "组织动态", "Followed Post C"}) {
            assertTrue(text + " in " + texts, texts.contains(text));
        }
        // With followed orgs in the default data, the recommended org must not appear.
        assertFalse(texts.contains("Recommended Org 13"));

        Host.find(list, "查看全部(2)").performClick();
        Host.settle();
        assertEquals("FollowedCommunitiesPage", Shadows.shadowOf(activity).getNextStartedActivity().getAction());
        ((View) Host.find(list, "Followed Org 12").getParent()).performClick();
        assertEquals(12, Shadows.shadowOf(activity).getNextStartedActivity().getLongExtra("orgId", 0));
    }

    @Test
    public void withoutFollowedOrgsItRecommendsOrgsToFollow() throws Exception {
        // isFollow 0 with a single recommended org: the tab shows the recommendation instead of
        // followed orgs.
        backend.answer("org.joinAndSug", "{\"status\":{\"code\":0},\"result\":{\"data\":{\"isFollow\":0,"
                + "\"commendList\":[{\"id\":13,\"name\":\"Recommended Org 13\",\"isFollowed\":false}]}}}");
        Activity activity = Host.launch();
        RecyclerView list = openFollowedTab(activity);

        List<String> texts = Host.texts(list);
        assertTrue(texts.toString(), texts.contains("Recommended Org 13"));
        assertFalse(texts.contains("Followed Org 11"));

        View card = (View) Host.find(list, "Recommended Org 13").getParent();
        card.findViewById(R.id.btn_recommend_follow).performClick();
        Host.settle();
        // Following sends exactly one org.focus request, and its body names org 13.
        assertEquals(List.of("{\"orgId\":13}"), backend.bodies("org.focus"));
        assertTrue(card.findViewById(R.id.ll_recommend_enter).isShown());

        // The followed org's posts are fetched when the tab is next shown.
        tapTab(activity, "精选");
        openFollowedTab(activity);
        // There are two post fetches: one when the tab first opened, and one when it is shown
        // again after the follow.
        assertEquals(2, backend.bodies("org.article.focusOrgArticleList").size());
    }

    @Test
    public void blankTextsTellNoFollowedOrgFromNoPosts() throws Exception {
        // With joinedOrgAmount 0, the blank text must be the one for having no followed org rather
        // than the one for having no posts.
        backend.answer("org.article.focusOrgArticleList", "{\"status\":{\"code\":0},\"result\":{\"joinedOrgAmount\":0}}");
        Activity activity = Host.launch();
        assertTrue(Host.texts(openFollowedTab(activity)).contains(activity.getString(R.string.fs_without_followed_org)));
    }
}
