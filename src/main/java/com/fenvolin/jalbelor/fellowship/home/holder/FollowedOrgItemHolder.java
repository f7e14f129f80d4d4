/*
 * Binds one followed org's name, follower count text and logo into a card, and on tap opens that
 * org's detail page with its id. Both callbacks return early on null data, so a null item neither
 * binds nor navigates.
 */
package com.fenvolin.jalbelor.fellowship.home.holder;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.lib.design.adapter.recycler.holders.ItemViewHolder;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.home.model.FollowedInfo;
import com.fenvolin.jalbelor.fellowship.navigation.ServiceLocator;
import com.fenvolin.jalbelor.fellowship.utils.FellowshipTracker;

/**
 * Card of one followed org: avatar, name and follower count. A tap opens the org's detail page.
 */
public class FollowedOrgItemHolder extends ItemViewHolder<FollowedInfo.FollowedOrgBean> {

    TextView orgName;
    ImageView avatar;
    TextView followedCntText;

    public FollowedOrgItemHolder(Context context, RecyclerView parent) {
        super(context, parent, R.layout.item_followed_org_card);
    }

    @Override
    protected void onBindViewHolder(int position, FollowedInfo.FollowedOrgBean data) {
        if (data == null) {
            return;
        }
        orgName.setText(data.name);
        followedCntText.setText(data.followerCountText);
        // The logo loads through the locator's image service with the card's own context and a
        // placeholder drawable.
        ServiceLocator.getImageHunter().with(getContext())
                .placeholder(R.drawable.fs_ic_placeholder)
                .load(data.logo)
                .into(avatar);
    }

    @Override
    protected void onItemClick(int position, FollowedInfo.FollowedOrgBean data) {
        if (data == null) {
            return;
        }
        // The route is logged before navigation, with the Followed sub page as its origin.
        FellowshipTracker.logPageRouter("FollowedSubPage", "CommunityDetailPage");
        // The bundle is sized for its single entry, the org's id as a long under orgId.
        Bundle bundle = new Bundle(1);
        bundle.putLong("orgId", data.id);
        ServiceLocator.getBoostbusService().openPage(getContext(), "CommunityDetailPage", bundle);
    }
}
