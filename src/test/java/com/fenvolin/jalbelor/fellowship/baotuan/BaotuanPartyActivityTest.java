/*
 * Checks the party home page opened by its page name. Its banner comes from the exhibit API, and
 * the user's parties and recommendations come from the party intro reply. The "换一换" control pages
 * through the recommendations. Before start(), tests replace the intro or banner reply through the
 * backend rule to cover create permission on and off, empty data with placeholders, and a failed
 * status whose message is shown. Each click is checked through the intent the activity starts,
 * read from its ShadowActivity.
 */
package com.fenvolin.jalbelor.fellowship.baotuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class BaotuanPartyActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Opens the page with no extras. The requests run when the page opens, so each test sets its
     * replacement replies before calling this.
     */
    private static Activity start() {
        return Host.start(BoostbusService.pageIntent(Host.context(), "BaotuanPartyPage", null));
    }

    @Test
    public void homeShowsBannerMyPartiesAndPagesOfRecommendations() {
        Activity activity = start();
        View list = activity.findViewById(R.id.rv_baotuan_page);
        ShadowActivity shadow = Shadows.shadowOf(activity);

        // The banner request sends a single exhibit code, and the two banners in the reply give
        // the indicator two children.
        assertEquals(List.of("{\"exhibitCode\":\"together_play\"}"), backend.bodies("exhibit.spaceJson"));
        assertTrue(activity.findViewById(R.id.bt_banner_container).isShown());
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.bt_banner_indicator)).getChildCount());
        List<String> texts = Host.texts(list);
        // The first recommendation page shows items 1 to 5, but not item 6, next to the user's own
        // parties.
        for (String text : new String[]{"我的互推", "共有12人参与", "参与互推A", "参与互推B", "店铺1 发起了互推1活动", "店铺5 发起了互推5活动", "等级15以上"}) {
            assertTrue(text + " in " + texts, texts.contains(text));
        }
        assertFalse(texts.contains("店铺6 发起了互推6活动"));
        // With the default reply the sponsor card is hidden.
        assertFalse(activity.findViewById(R.id.ll_baotuan_header_sponsor).isShown());

        // Each click shows the next group of recommendations, so item 7 replaces item 1. The
        // second click brings item 1 back, so the pages wrap around.
        Host.find(list, "换一换").performClick();
        Host.settle();
        texts = Host.texts(list);
        assertTrue(texts.toString(), texts.contains("店铺7 发起了互推7活动") && !texts.contains("店铺1 发起了互推1活动"));
        Host.find(list, "换一换").performClick();
        Host.settle();
        assertTrue(Host.texts(list).contains("店铺1 发起了互推1活动"));

        ((View) Host.find(list, "参与互推B").getParent().getParent()).performClick();
        // The participated row is the view two levels above its title text, and its click opens
        // chat with that party's IM id 9603.
        Intent chat = shadow.getNextStartedActivity();
        assertEquals("CRMIMChatPage", chat.getAction());
        assertEquals(9603, chat.getLongExtra("key_to_userid", 0));
        ((View) Host.find(list, "简介2").getParent().getParent()).performClick();
        // A recommendation row opens its link as the started intent's data, and the guide entry
        // found in the decor view does the same with the help link.
        assertEquals("https://m.example.com/party/702", shadow.getNextStartedActivity().getDataString());
        Host.find(activity.getWindow().getDecorView(), "玩法攻略").performClick();
        assertEquals("https://m.example.com/party/help", shadow.getNextStartedActivity().getDataString());

        // Refresh is fired on the activity itself as the OnRefreshListener while the spinner
        // shows. Afterwards the intro API has been called twice, on open and on refresh, and the
        // spinner is off.
        SwipeRefreshLayout refresher = activity.findViewById(R.id.srl_baotuan_refresher);
        refresher.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) activity).onRefresh();
        Host.settle();
        assertEquals(2, backend.bodies("org.imgroup.hutui.intr").size());
        assertFalse(refresher.isRefreshing());
    }

    @Test
    public void sponsorCardOpensTheFormWithPermissionElseTheConditions() throws Exception {
        // The loop builds a fresh reply and a fresh activity for each flag, and createPermission
        // picks which page the sponsor card starts.
        for (boolean permission : new boolean[]{true, false}) {
            backend.answer("org.imgroup.hutui.intr", "{\"status\":{\"code\":0},\"result\":{\"data\":{\"vmsUrl\":\"\",\"createPermission\":" + permission
                    + ",\"sugBaotuanGroupList\":[{\"id\":1,\"name\":\"A\"}]}}}");
            Activity activity = start();

            activity.findViewById(R.id.ll_baotuan_header_sponsor).performClick();
            assertEquals(permission ? "BaotuanFormPage" : "BaotuanConditionPage", Shadows.shadowOf(activity).getNextStartedActivity().getAction());
            // The reply has no participated list and only one suggestion, so both passes keep the
            // participated section and the change button hidden.
            assertFalse(activity.findViewById(R.id.section_participated).isShown());
            assertFalse(activity.findViewById(R.id.btn_baotuan_party_change).isShown());
        }
    }

    @Test
    public void missingBannersAndSuggestionsShowThePlaceholders() throws Exception {
        // The banner reply has empty data and the intro reply has no suggestion list. The static
        // banner image then replaces the carousel, and the empty view replaces the change control.
        backend.answer("exhibit.spaceJson", "{\"status\":{\"code\":0},\"result\":{\"data\":{}}}");
        backend.answer("org.imgroup.hutui.intr", "{\"status\":{\"code\":0},\"result\":{\"data\":{\"vmsUrl\":\"\",\"createPermission\":true}}}");
        Activity activity = start();

        assertTrue(activity.findViewById(R.id.iv_baotuan_banner).isShown());
        assertFalse(activity.findViewById(R.id.bt_banner_container).isShown());
        assertTrue(activity.findViewById(R.id.ll_baotuan_rec_empty).isShown());
        assertFalse(activity.findViewById(R.id.fl_change_banner).isShown());
    }

    @Test
    public void failedPartyRequestShowsTheError() throws Exception {
        // A non-zero status code makes the page show the reply's message text.
        backend.answer("org.imgroup.hutui.intr", "{\"status\":{\"code\":3,\"message\":\"party down\"}}");
        Activity activity = start();

        assertTrue(Host.texts(activity.getWindow().getDecorView()).contains("party down"));
    }
}
