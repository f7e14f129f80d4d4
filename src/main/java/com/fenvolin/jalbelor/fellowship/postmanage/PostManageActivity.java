/*
 * Hosts two post-management tabs for one organisation, whose numeric id comes from the launching
 * intent. The id is turned into a string and handed to the pager adapter, which passes it on to
 * each tab's fragment. Each tab selection sends a usage log carrying the organisation id and the
 * tab title. It then asks the selected page, if it implements PostListViewer, to reload from the
 * start and show its loading state.
 */
package com.fenvolin.jalbelor.fellowship.postmanage;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.fenvolin.lib.design.widget.tab.TabSlidingLayout;
import com.fenvolin.jalbelor.base.mvp.ViewerActivity;
import com.fenvolin.jalbelor.base.util.LogModule;
import com.fenvolin.jalbelor.base.util.SendStatisticsLog;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.postmanage.adapter.PostManagePagerAdapter;
import com.fenvolin.jalbelor.fellowship.utils.FellowshipTracker;
import com.fenvolin.jalbelor.fellowship.home.views.DisScrollViewPager;

public class PostManageActivity extends ViewerActivity {

    @BindView(R.id.tab_sliding) TabSlidingLayout tab_sliding;
    @BindView(R.id.pager) DisScrollViewPager pager;

    /**
     * Holds the organisation id as a decimal string, the form the adapter and fragments take; it
     * stays "" until onCreate reads the intent.
     */
    private String orgId = "";
    private PostManagePagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getLongExtra returns the default 0 when the extra is missing, so a missing id and an
        // explicit 0 both become "0" and close the screen.
        orgId = String.valueOf(getIntent().getLongExtra("orgId", 0L));
        if ("0".equals(orgId)) {
            FellowshipTracker.getLogger().e("Cannot get param orgId!");
            finish();
            // finish() does not stop onCreate, so this return keeps the pager and tabs from being
            // set up for an activity that is closing.
            return;
        }

        tab_sliding.setTabMode(1);
        pagerAdapter = new PostManagePagerAdapter(getSupportFragmentManager(), orgId);
        pager.setScanScroll(false);
        pager.setAdapter(pagerAdapter);
        tab_sliding.setupWithViewPager(pager);
        tab_sliding.addOnTabSelectedListener(new TabSlidingLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(View v, int position) {
                String pageName = String.valueOf(pagerAdapter.getPageTitle(position));
                SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503043, orgId, null,
                        new String[]{pageName});

                // The adapter's slot for this position stays null until the pager has created that
                // page; only pages that implement PostListViewer are told to reload.
                Fragment fragment = pagerAdapter.getFragment(position);
                if (null != fragment && fragment instanceof PostListViewer) {
                    PostListViewer postListViewer = (PostListViewer) fragment;
                    // refresh starts an asynchronous reload from offset 0, so showLoading right
                    // after it still runs before the result; the presenter's callback hides the
                    // loading state again.
                    postListViewer.refresh();
                    postListViewer.showLoading();
                }
            }

            @Override
            public void onTabUnselected(View v, int position) {
            }

            @Override
            public void onTabReselected(View v, int position) {
            }
        });
    }
}
