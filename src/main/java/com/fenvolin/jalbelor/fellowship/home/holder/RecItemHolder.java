/*
 * Binds one recommended-organization card. Each bind logs an event with the organization's id,
 * name and position. It then loads the logo and sets the name and follower-count text. isFollowed
 * decides whether the follow button or the enter entry is shown. The enter entry and the whole
 * card open CommunityDetailPage with the organization id. The follow button's click is taken over
 * here from the annotated reqFollowFromRec.
 */
package com.fenvolin.jalbelor.fellowship.home.holder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolin.lib.design.adapter.recycler.holders.ItemViewHolder;
import com.fenvolin.jalbelor.base.util.LogModule;
import com.fenvolin.jalbelor.base.util.SendStatisticsLog;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.home.model.FollowedInfo;
import com.fenvolin.jalbelor.fellowship.navigation.ServiceLocator;
import com.fenvolin.jalbelor.fellowship.utils.FellowshipTracker;
import com.fenvolin.jalbelor.ui.widget.RoundedImageView;
import com.qualator.lib.imagehunter.ImageHunter;

public class RecItemHolder extends ItemViewHolder<FollowedInfo.RecommendOrgBean> {
    @BindView(R.id.riv_recommend_community_avatar)
    RoundedImageView avatar;
    @BindView(R.id.tv_recommend_community_name)
    TextView name;
    @BindView(R.id.ll_recommend_enter)
    View btnEnter;
    @BindView(R.id.btn_recommend_follow)
    View btnFollow;
    @BindView(R.id.tv_recommend_follower_cnt)
    TextView followerCnt;


    public RecItemHolder(Context context, RecyclerView parent) {
        super(context, parent, R.layout.item_recommend_community_card);
    }

    @Override
    protected void onBindViewHolder(final int position,  final FollowedInfo.RecommendOrgBean org) {
        // A null item returns early, so the views keep whatever an earlier bind put in them.
        if (org == null) return;
        SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP,R.string.flurry_0503323, String.valueOf(org.id),org.name
            ,new String[]{String.valueOf(position)});
        // The size is read at bind time; before the avatar's first layout, getWidth and getHeight
        // return 0.
        ImageHunter.with(avatar.getContext())
                .size(avatar.getWidth(), avatar.getHeight())
                .placeholder(R.drawable.fs_ic_placeholder)
                .load(org.logo)
                .into(avatar);
        name.setText(org.name);
        followerCnt.setText(org.followerCountText);
        if (org.isFollowed) {//已经关注过，显示留言入口
            btnFollow.setVisibility(View.GONE);
            btnEnter.setVisibility(View.VISIBLE);
        } else {//未关注过，显示关注按钮入口
            btnEnter.setVisibility(View.GONE);
            btnFollow.setVisibility(View.VISIBLE);
            // Replaces the debouncing listener that the binding class installed on this same view.
            // The click logs the follow event and calls sendMessage with null.
            btnFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP,R.string.flurry_0503321, String.valueOf(org.id),org.name
                            ,new String[]{String.valueOf(position)});
                    RecItemHolder.this.sendMessage(null);
                }
            });
        }
        // Set on every bind, whether or not the entry is visible, so each click uses the current
        // item's id and position.
        btnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FellowshipTracker.logPageRouter("FollowedSubPage", "CommunityDetailPage");
                SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP,R.string.flurry_0503322, String.valueOf(org.id),org.name
                        ,new String[]{String.valueOf(position)});

                // Capacity 1 matches the single orgId entry. The detail page receives the id as a
                // long under that key.
                Bundle extra = new Bundle(1);
                extra.putLong("orgId", org.id);
                ServiceLocator.getBoostbusService().openPage(getContext(),"CommunityDetailPage", extra);
            }
        });
        // Tapping anywhere on the card does exactly what the enter entry does, including the same
        // logging.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FellowshipTracker.logPageRouter("FollowedSubPage", "CommunityDetailPage");
                SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP,R.string.flurry_0503322, String.valueOf(org.id),org.name
                        ,new String[]{String.valueOf(position)});

                Bundle extra = new Bundle(1);
                extra.putLong("orgId", org.id);
                ServiceLocator.getBoostbusService().openPage(getContext(),"CommunityDetailPage", extra);
            }
        });
    }
    /**
     * The binding class routes follow-button clicks here only until an unfollowed bind sets its
     * own listener on that view.
     */
    @OnClick(R.id.btn_recommend_follow)
    public void reqFollowFromRec(){

    }
}
