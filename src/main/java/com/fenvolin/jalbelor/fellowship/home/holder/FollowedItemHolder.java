/*
 * One row in the followed-communities list. Binding shows the name, loads the logo with a
 * placeholder, and shows the unread badge only for non-empty text. A click clears the badge on
 * screen and in the data object, logs a statistics event with the 1-based position, and opens the
 * community detail page for that id.
 */
package com.fenvolin.jalbelor.fellowship.home.holder;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvolin.lib.design.adapter.recycler.holders.ItemViewHolder;
import com.fenvolin.jalbelor.base.util.SendStatisticsLog;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.service.FellowshipService;
import com.fenvolin.jalbelor.fellowship.home.model.HomeInfo;
import com.qualator.lib.imagehunter.ImageHunter;

public class FollowedItemHolder extends ItemViewHolder<HomeInfo.DataBean.FollowListBean> {
    @BindView(R.id.iv_followed_community_avatar)ImageView avatar;
    @BindView(R.id.tv_followed_community_name)TextView name;
    @BindView(R.id.tv_followed_unread)TextView textUnRead;

    public FollowedItemHolder(Context context, @Nullable RecyclerView parent) {
        super(context, parent, R.layout.item_followed_community);
    }

    @Override
    protected void onBindViewHolder(int position, HomeInfo.DataBean.FollowListBean data) {
        if (data != null){
            name.setText(data.getName());
            // The size is taken from the avatar's current width and height, which are 0 before the
            // view has been laid out.
            ImageHunter.with(getContext())
                    .size(avatar.getWidth(), avatar.getHeight())
                    .placeholder(R.drawable.fs_ic_placeholder)
                    .load(data.getLogo())
                    .into(avatar);
            // isEmpty treats null and "" alike, so either one hides the badge.
            if (TextUtils.isEmpty(data.getUnreadCountText())) {
                textUnRead.setVisibility(View.GONE);
            } else {
                textUnRead.setVisibility(View.VISIBLE);
                textUnRead.setText(data.getUnreadCountText());
            }
        }
    }

    @Override
    protected void onItemClick(int position, HomeInfo.DataBean.FollowListBean data) {
        if (data != null){
            textUnRead.setVisibility(View.GONE);
            // Clearing the text on the bean keeps the badge hidden when the row is bound again,
            // for example after scrolling.
            data.setUnreadCountText("");
            // The position is shifted to 1-based for the log, so the first row logs "1".
            SendStatisticsLog.sendUserLog(getContext().getString(R.string.flurry_0503008, String.valueOf(position+1)), null, data.getName());
            Bundle bundle = new Bundle(1);
            bundle.putLong("orgId", data.getId());
            FellowshipService.getInstance().openPage(getContext(), "CommunityDetailPage", bundle);
        }
    }
}
