/*
 * A topic page header shows the topic's background, name, description, org name, and post and
 * comment counts. Data arrives through setTopicHeaderInfo but is drawn only in onBindViewHolder,
 * so it has to be set before the header is bound. The bind also stores the org and topic ids,
 * which a tap on the org name uses to log an event and open the community page.
 */
package com.fenvolin.jalbelor.fellowship.topic.holder;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolin.lib.design.adapter.recycler.holders.AttachmentViewHolder;
import com.fenvolin.jalbelor.base.util.LogModule;
import com.fenvolin.jalbelor.base.util.SendStatisticsLog;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.navigation.ServiceLocator;
import com.fenvolin.jalbelor.fellowship.topic.model.TopicInfoResult;

public class TopicHeader extends AttachmentViewHolder {

    @BindView(R.id.iv_topic_bg)
    ImageView bgImageView;
    @BindView(R.id.tv_topic_header_topic)
    TextView mTxtTopicName;
    @BindView(R.id.tv_topic_header_post_cnt)
    TextView mTxtPostCnt;
    @BindView(R.id.tv_topic_header_comment_cnt)
    TextView mTxtCommentCnt;
    @BindView(R.id.tv_topic_header_org)
    TextView mTxtOrgName;
    @BindView(R.id.etv_topic_header_desc)
    TextView mExpandableTextView;

    /**
     * Stays 0 until a bind with org info, so a tap before that sends orgId 0.
     */
    private long mOrgId;
    private long mTopicId;
    private TopicInfoResult.DataBean mData;

    public TopicHeader(Context context, RecyclerView recyclerView) {
        super(context, recyclerView, R.layout.header_topic_page);
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        // setFlags replaces all paint flags with underline alone, which is why anti-aliasing is
        // turned on again on the next line.
        mTxtOrgName.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTxtOrgName.getPaint().setAntiAlias(true);
    }

    @Override
    public void onBindViewHolder(int position) {
        // Without data, the bind leaves the views as the layout set them.
        if (mData == null) {
            return;
        }
        if (mData.countInfo != null) {
            // The counts arrive as ready-made text, and an empty text hides its view.
            if (TextUtils.isEmpty(mData.countInfo.articleAmountText)) {
                mTxtPostCnt.setVisibility(View.GONE);
            }else {
                mTxtPostCnt.setVisibility(View.VISIBLE);
                mTxtPostCnt.setText(mData.countInfo.articleAmountText);
            }
            if (TextUtils.isEmpty(mData.countInfo.commentAmountText)) {
                mTxtCommentCnt.setVisibility(View.GONE);
            }else {
                mTxtCommentCnt.setVisibility(View.VISIBLE);
                mTxtCommentCnt.setText(mData.countInfo.commentAmountText);
            }
        }
        if (mData.orgInfo != null) {
            // An empty org name keeps the text already shown, but the org id is still stored.
            if (!TextUtils.isEmpty(mData.orgInfo.name)) {
                mTxtOrgName.setText(mData.orgInfo.name);
            }
            mOrgId = mData.orgInfo.id;
        }
        if (mData.topicInfo != null) {
            // Name, description and background are set only when the name is non-empty, while the
            // topic id is stored either way.
            if (!TextUtils.isEmpty(mData.topicInfo.name)) {
                mTxtTopicName.setText(mData.topicInfo.name);
                mExpandableTextView.setText(mData.topicInfo.description);
                // The solid colour drawable fills the background until the topic image loads.
                ServiceLocator.getImageLoader().with(getContext()).placeholder(new ColorDrawable(0xffc60a1e)).load(mData.topicInfo.bgPic).into(bgImageView);
            }
            mTopicId = mData.topicInfo.id;
        }
    }

    public void setTopicHeaderInfo(TopicInfoResult.DataBean data) {
        this.mData = data;
    }

    @OnClick(R.id.tv_topic_header_org)
    public void jump2OrgPage() {
        SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503122, String.valueOf(mTopicId), null);
        Bundle bundle = new Bundle();
        // The org id from the last bind with org info, or 0 if there was none.
        bundle.putLong("orgId", mOrgId);
        ServiceLocator.getRouter().openPage(getContext(), "CommunityDetailPage", bundle);
    }
}
