/*
 * Hosts the community home screen. On first creation it adds a FellowshipFragment to the fragment
 * container. It also registers a popup view id under the "CommunityHomePage" key, which each
 * resume passes to the dialog manager to show any common popup for that page.
 */
package com.fenvolin.jalbelor.fellowship.home;

import android.os.Bundle;

import com.fenvolin.jalbelor.base.ui.activity.BaseCompatActivity;
import com.fenvolin.jalbelor.base.util.WDCommonPopupViewManager;
import com.fenvolin.jalbelor.fellowship.R;

public class FellowshipActivity extends BaseCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs on every create, so the mapping is in place before onResume looks up the same
        // key.
        WDCommonPopupViewManager.COMMON_POPUP_VIEW.put("WD_POPUP_VIEWID_10013", "CommunityHomePage");
        // A recreated screen gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new FellowshipFragment()).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getMulDialogManager().checkShowCommonPopupView("CommunityHomePage");
    }
}
