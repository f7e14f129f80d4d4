/*
 * Shows the current user's card at the top of the home page. setUserInfo stores the user data, and
 * onBindViewHolder copies it into the avatar, name, count and staff-label views. Without a stored
 * user, binding leaves the views as they were. onItemClick logs a statistics event and opens the
 * personal home page flagged as the user's own.
 */
package com.fenvolin.jalbelor.fellowship.home.holder;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvolin.lib.design.adapter.recycler.holders.AttachmentViewHolder;
import com.fenvolin.jalbelor.base.util.SendStatisticsLog;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.service.FellowshipService;
import com.fenvolin.jalbelor.fellowship.home.model.HomeInfo;
import com.qualator.lib.imagehunter.ImageHunter;

public class UserInfoHeader extends AttachmentViewHolder {
    @BindView(R.id.iv_home_avatar) ImageView mUserAvatar;
    @BindView(R.id.tv_info_name) TextView mShopName;
    @BindView(R.id.tv_info_fs_cnt) TextView mFollowedCommunityCnt;
    @BindView(R.id.tv_info_post_cnt) TextView mPostCnt;
    @BindView(R.id.iv_home_info_label) View staffLabel;

    private HomeInfo.DataBean.UserVOBean mUserInfo;

    public UserInfoHeader(Context context, @Nullable RecyclerView parent) {
        super(context, parent, R.layout.home_user_bar);
    }

    @Override
    protected void onViewCreated(View itemView) {
        super.onViewCreated(itemView);
    }

    public void setUserInfo(HomeInfo.DataBean.UserVOBean userVO){
        this.mUserInfo = userVO;
    }

    public void onBindViewHolder(int position) {
        if (mUserInfo != null){
            ImageHunter.with(getContext())
                    .size(mUserAvatar.getWidth(), mUserAvatar.getHeight())
                    .circleCrop()
                    .placeholder(R.drawable.fs_ic_placeholder)
                    .load(mUserInfo.getShopLogo())
                    .into(mUserAvatar);
            mShopName.setText(mUserInfo.getShopName());
            // Each count is turned into a string with String.valueOf before setText, because an
            // int passed straight to setText would be read as a string resource id.
            mFollowedCommunityCnt.setText(String.valueOf(mUserInfo.getJoinedCircleAmount()));
            mPostCnt.setText(String.valueOf(mUserInfo.getArticleAmount()));
            // Only a staff value of exactly 1 shows the label; any other value, such as 0, hides
            // it.
            if (mUserInfo.getStaff() == 1) {
                staffLabel.setVisibility(View.VISIBLE);
            } else {
                staffLabel.setVisibility(View.GONE);
            }
        }
    }

    public void onItemClick(int position) {
        SendStatisticsLog.sendUserLog(R.string.flurry_0503000, null, null);
        Bundle bundle = new Bundle(1);
        // The bundle carries only the isMine flag and no user id.
        bundle.putBoolean("isMine",true);
        FellowshipService.getInstance().openPage(getContext(), "PersonalHomePage", bundle);
    }
}
