/*
 * Checks the organisation intro page, opened by page name with orgId as the string "11". The intro
 * request sends it as the number 11. The page lists the org name, follower count and committee
 * member names, with the third avatar shown and the fourth hidden. A committee row opens that
 * member's personal page by visitorId. The member container opens the org's followers link as
 * intent data.
 */
package com.fenvolin.jalbelor.fellowship.fellowshipdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenvolin.jalbelor.boostbus.BoostbusService;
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
public class FellowShipDescActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void introShowsTheOrgFollowersAndCommitteeRows() {
        Bundle extras = new Bundle();
        extras.putString("orgId", "11");
        Activity activity = Host.start(BoostbusService.pageIntent(Host.context(), "CommunityDescPage", extras));

        assertEquals(List.of("{\"id\":11}"), backend.bodies("org.introduce"));
        List<String> texts = Host.texts(activity.findViewById(android.R.id.content));
        for (String text : new String[]{"杭州女装联盟", "1.2万人关注", "小林女装", "杭派精品"}) {
            assertTrue(text + " in " + texts, texts.contains(text));
        }
        assertTrue(activity.findViewById(R.id.iv_avatar3).isShown());
        assertFalse(activity.findViewById(R.id.iv_avatar4).isShown());

        ((View) Host.find(activity.findViewById(R.id.ll_committee_container), "杭派精品").getParent()).performClick();
        // The committee row is the parent of the matched name view, and its click passes the
        // member's id 7003 as the long visitorId.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("PersonalHomePage", next.getAction());
        assertEquals(7003, next.getLongExtra("visitorId", 0));

        activity.findViewById(R.id.ll_member_container).performClick();
        next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("https://m.example.com/fellowship/org/11/followers", next.getDataString());
    }
}
