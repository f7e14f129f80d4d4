/*
 * Shows a row of recommended groups in a feed list, one per GroupView, taken from the first three
 * entries of data.commentGroups. The whole container is hidden unless the list has at least three
 * entries. Each non-null entry gets its logo and name set and an exposure log with its 1-based
 * slot. It also gets a click listener that logs again and opens the group's detail URL in a web
 * page through jump2GroupPage.
 */
package com.fenvolin.jalbelor.fellowship.home.holder;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvolin.lib.design.adapter.recycler.holders.ItemViewHolder;
import com.fenvolin.jalbelor.base.util.LogModule;
import com.fenvolin.jalbelor.base.util.SendStatisticsLog;
import com.fenvolin.jalbelor.base.util.WDWebPageHelper;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.home.model.PostFeedInfo;
import com.fenvolin.jalbelor.fellowship.home.views.GroupView;
import com.fenvolin.jalbelor.fellowship.utils.FellowshipTracker;

public class RecGroupItemHolder extends ItemViewHolder<PostFeedInfo.ListBean> {

    @BindView(R.id.gv_rec_group_first)
    GroupView mFirstGroup;
    @BindView(R.id.gv_rec_group_second)
    GroupView mSecGroup;
    @BindView(R.id.gv_rec_group_third)
    GroupView mLastGroup;
    @BindView(R.id.ll_rec_group_container)
    View container;

    public RecGroupItemHolder(Context context, RecyclerView recyclerView) {
        super(context, recyclerView, R.layout.item_rec_group);
    }

    @Override
    protected void onBindViewHolder(int position, final PostFeedInfo.ListBean data) {
        // Fewer than three entries hides the row entirely; for example, a list of two groups shows
        // nothing. Entries past the third are never read.
        if (data == null || data.commentGroups == null || data.commentGroups.size() < 3) {
            container.setVisibility(View.GONE);
            return;
        }
        // This is needed because a recycled holder may have been hidden by an earlier bind.
        container.setVisibility(View.VISIBLE);
        // A null slot is skipped, so its GroupView keeps the logo, name and listener from whatever
        // item was bound before.
        if (data.commentGroups.get(0) != null) {
            // The slot string passed to the log is fixed per view ("1", "2", "3") and is not the
            // row's adapter position.
            SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503319,
                    String.valueOf(data.commentGroups.get(0).getId()), null, "1");
            mFirstGroup.setGroupLogo(data.commentGroups.get(0).getImage());
            mFirstGroup.setGroupName(data.commentGroups.get(0).getName());
            // The listener reads data.commentGroups.get(0) when clicked, not when bound, so it
            // sees the list as it is at click time.
            mFirstGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503318,
                            String.valueOf(data.commentGroups.get(0).getId()), null, "1");
                    jump2GroupPage(data.commentGroups.get(0).getGroupDetailUrl());
                }
            });
        }
        if (data.commentGroups.get(1) != null) {
            SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503319,
                    String.valueOf(data.commentGroups.get(1).getId()), null, "2");
            mSecGroup.setGroupLogo(data.commentGroups.get(1).getImage());
            mSecGroup.setGroupName(data.commentGroups.get(1).getName());
            mSecGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503318,
                            String.valueOf(data.commentGroups.get(1).getId()), null, "2");
                    jump2GroupPage(data.commentGroups.get(1).getGroupDetailUrl());
                }
            });
        }
        // The third entry fills mLastGroup; the size check above guarantees that index 2 exists.
        if (data.commentGroups.get(2) != null) {
            SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503319,
                    String.valueOf(data.commentGroups.get(2).getId()), null, "3");
            mLastGroup.setGroupLogo(data.commentGroups.get(2).getImage());
            mLastGroup.setGroupName(data.commentGroups.get(2).getName());
            mLastGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503318,
                            String.valueOf(data.commentGroups.get(2).getId()), null, "3");
                    jump2GroupPage(data.commentGroups.get(2).getGroupDetailUrl());
                }
            });
        }
    }

    /**
     * A null or empty URL does nothing: no tracking is logged and no page is opened.
     */
    private void jump2GroupPage(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        FellowshipTracker.logPageRouter("SelectedSubPage", "RecommendGroupPage");
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        WDWebPageHelper.openWebPage(getContext(), bundle);
    }
}
