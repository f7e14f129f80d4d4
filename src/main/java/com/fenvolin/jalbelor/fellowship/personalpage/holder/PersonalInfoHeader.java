/*
 * Shows a personal page header inside a RecyclerView, using the UserInfoData handed over by
 * setData; until that data is set, binding does nothing. On bind it fills the name and the post
 * and circle counters, loads a circular avatar, and picks a badge image from the staff and writer
 * fields. It also makes the page icon visible and sets it to log a statistics event and open the
 * shop homepage URL in a web page. setData only stores the reference, so onBindViewHolder must run
 * after it for new data to appear.
 */
package com.fenvolin.jalbelor.fellowship.personalpage.holder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvolin.lib.design.adapter.recycler.holders.AttachmentViewHolder;
import com.fenvolin.jalbelor.base.util.LogModule;
import com.fenvolin.jalbelor.base.util.SendStatisticsLog;
import com.fenvolin.jalbelor.base.util.WDWebPageHelper;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.navigation.ServiceLocator;
import com.fenvolin.jalbelor.fellowship.personalpage.model.UserInfo;

public class PersonalInfoHeader extends AttachmentViewHolder {
    @BindView(R.id.iv_personal_avatar)
    ImageView avatar;
    @BindView(R.id.tv_personal_name)
    TextView name;
    @BindView(R.id.tv_personal_post_cnt)
    TextView postCnt;
    @BindView(R.id.tv_personal_org_cnt)
    TextView orgCnt;
    @BindView(R.id.iv_personal_page_icon)
    ImageView shopIcon;
    @BindView(R.id.iv_personal_label)
    ImageView personLabel;
    /**
     * Null until setData is called; the click listener reads this field when clicked, not when
     * bound, so it uses whatever data is current then.
     */
    private UserInfo.UserInfoData mUserInfo;

    public PersonalInfoHeader(Context context, RecyclerView recyclerView) {
        super(context, recyclerView, R.layout.header_personal_page);
    }

    @Override
    public void onBindViewHolder(int position) {
        // With no data the views are left untouched, including the page icon's visibility from the
        // layout.
        if (mUserInfo == null) {
            return;
        }
        shopIcon.setVisibility(View.VISIBLE);
        shopIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503046, null, null);
                Bundle urlBundle = new Bundle(1);
                urlBundle.putString("url",mUserInfo.getShopHomepage());
                WDWebPageHelper.openWebPage(getContext(),urlBundle);
            }
        });
        name.setText(mUserInfo.getShopName());
        postCnt.setText(String.valueOf(mUserInfo.getArticleAmount()));
        orgCnt.setText(String.valueOf(mUserInfo.getJoinedCircleAmount()));
        // The requested size is the avatar's current width and height, which are 0 if the view has
        // not been laid out yet.
        ServiceLocator.imageLoader()
                .with(getContext())
                .size(avatar.getWidth(),avatar.getHeight())
                .placeholder(R.drawable.fs_ic_placeholder)
                .circleCrop()
                .load(mUserInfo.getShopLogo())
                .into(avatar);
        // -1 means no badge. Staff wins over writer level: staff 1 with writer 3 gives
        // staff_label, while staff 0 with writer 0 or 4 keeps -1.
        int writerIconRes = -1;
        if (mUserInfo.staff == 1) {
            writerIconRes = R.drawable.staff_label;
        } else {
            switch (mUserInfo.writer) {
                case 1: // 见习文案
                    writerIconRes = R.drawable.writer_jianxi;
                    break;
                case 2: // 资深文案
                    writerIconRes = R.drawable.writer_zishen;
                    break;
                case 3: // 精英文案
                    writerIconRes = R.drawable.writer_jingying;
                    break;
                default:
            }
        }
        // GONE rather than INVISIBLE, so a missing badge takes no space, and a badge shown by an
        // earlier bind is hidden again.
        if (writerIconRes == -1) {
            personLabel.setVisibility(View.GONE);
        } else {
            personLabel.setVisibility(View.VISIBLE);
            ServiceLocator.imageLoader()
                    .with(getContext())
                    .load(writerIconRes)
                    .into(personLabel);
        }
    }

    public void setData(UserInfo.UserInfoData userInfo) {
        mUserInfo = userInfo;
    }
}
