/*
 * Binds one post of a topic feed into a reusable list row: author name, avatar and badges, title,
 * summary, counts, date and picture. Because the row is reused for other posts, each field is
 * either set or hidden with GONE. Each bind also logs an exposure event with the topic id, post id
 * and position. It then attaches new click listeners that capture this item's user, article and
 * org data. A tap opens the author's home page or the post detail page through the router, or
 * shows a failure toast when the needed data is missing.
 */
package com.fenvolin.jalbelor.fellowship.topic.holder;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvolin.android.lib.wdutils.WDToastUtils;
import com.fenvolin.lib.design.adapter.recycler.holders.ItemViewHolder;
import com.fenvolin.jalbelor.base.util.LogModule;
import com.fenvolin.jalbelor.base.util.SendStatisticsLog;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.helpers.TitleSpanFormatter;
import com.fenvolin.jalbelor.fellowship.navigation.ServiceLocator;
import com.fenvolin.jalbelor.fellowship.topic.model.TopicPostResult;
import com.qualator.framework.Framework;

public class TopicFeedItemHolder extends ItemViewHolder<TopicPostResult.FeedItemBean> {

    @BindView(R.id.iv_post_author_avatar)
    ImageView authorAvatar;
    @BindView(R.id.tv_post_author_name)
    TextView authorName;
    @BindView(R.id.iv_post_pic)
    ImageView postPic;
    @BindView(R.id.tv_post_title)
    TextView postTitle;
    @BindView(R.id.tv_post_overview)
    TextView postOverview;
    @BindView(R.id.tv_post_comment_cnt)
    TextView commentCnt;
    @BindView(R.id.tv_post_helpful_cnt)
    TextView helpfulCnt;
    @BindView(R.id.tv_post_read_cnt)
    TextView readCnt;
    @BindView(R.id.tv_post_date)
    TextView postDate;
    @BindView(R.id.ll_post_author_bar)
    View authorBar;
    @BindView(R.id.ll_post_article_bar)
    View postBar;
    @BindView(R.id.iv_staff_writer_label)
    ImageView staffWriterLabel;
    @BindView(R.id.iv_admin_banwei_label)
    ImageView adminBanweiLabel;
    /**
     * Set from the article on each bind and used in the click logs; an item without an article
     * leaves them at the values from the last bind that had one.
     */
    private long mTopicId;
    private long mPostId;

    public TopicFeedItemHolder(Context context, RecyclerView recyclerView) {
        super(context, recyclerView, R.layout.item_topic_post);
    }

    @Override
    protected void onBindViewHolder(int position, TopicPostResult.FeedItemBean item) {
        // A null item returns before any view or listener is touched, so the row keeps what the
        // last bind set.
        if (item == null) {
            return;
        }
        final TopicPostResult.UserInfoBean userInfo = item.userInfo;
        if (userInfo != null) {
            // An empty nickname is written as "" rather than skipped, so a reused row does not
            // keep another author's name.
            if (!TextUtils.isEmpty(item.userInfo.nickName)) {
                authorName.setText(item.userInfo.nickName);
            } else {
                authorName.setText("");
            }
            // The requested size is the avatar's width and height read at bind time.
            ServiceLocator.getImageLoader().with(getContext()).size(authorAvatar.getWidth(), authorAvatar.getHeight()).placeholder(R.drawable.fs_ic_placeholder).circleCrop()
                    .load(item.userInfo.headUrl).into(authorAvatar);

            // -1 means no badge. Staff outranks writer level, so staff 1 with writer 3 shows the
            // staff label. A writer value outside 1 to 3 keeps -1 and hides the label.
            int staffWriterIconRes = -1;
            if (item.userInfo.staff == 1) {
                // 1 = 员工
                staffWriterIconRes = R.drawable.staff_label;
            } else {
                // 1 = 见习，2 = 资深，3= 精英
                switch (item.userInfo.writer) {
                    case 1:
                        staffWriterIconRes = R.drawable.writer_jianxi;
                        break;
                    case 2:
                        staffWriterIconRes = R.drawable.writer_zishen;
                        break;
                    case 3:
                        staffWriterIconRes = R.drawable.writer_jingying;
                        break;
                }
            }
            if (staffWriterIconRes == -1) {
                staffWriterLabel.setVisibility(View.GONE);
            } else {
                staffWriterLabel.setVisibility(View.VISIBLE);
                ServiceLocator.getImageLoader().with(getContext()).load(staffWriterIconRes).into(staffWriterLabel);
            }

            // Role 1 and role 2 each map to their own badge, and any other role hides the label.
            int adminBanweiIconRes = -1;
            if(item.userInfo.role == 1){
                adminBanweiIconRes = R.drawable.icon_post_banwei;
            }else if(item.userInfo.role == 2){
                adminBanweiIconRes = R.drawable.icon_post_admin;
            }
            if (adminBanweiIconRes == -1) {
                adminBanweiLabel.setVisibility(View.GONE);
            } else {
                adminBanweiLabel.setVisibility(View.VISIBLE);
                ServiceLocator.getImageLoader().with(getContext()).load(adminBanweiIconRes).into(adminBanweiLabel);
            }
        } else {
            // A post without user info shows no author from an earlier bind.
            authorName.setText("");
            // The placeholder replaces any avatar left from an earlier bind.
            authorAvatar.setImageResource(R.drawable.fs_ic_placeholder);
            staffWriterLabel.setVisibility(View.GONE);
            adminBanweiLabel.setVisibility(View.GONE);
        }
        final TopicPostResult.PostInfoBean article = item.article;
        if (article != null) {
            mTopicId = article.topicId;
            mPostId = article.id;
            // The value is "topicId-postId" with the position as an extra, so topic 12 and post
            // 345 at position 0 log "12-345" and "0". This runs on every bind, including rebinds
            // of the same row.
            SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503127, article.topicId + "-" + article.id, null, String.valueOf(position));
            // Status 2 turns on only the title's new prefix; the other prefix flags stay off.
            boolean hasNew = article.status == 2;
            TitleSpanFormatter.applyTitlePrefixes(getContext(), postTitle, article.title, hasNew, false, false, false);
            postOverview.setText(article.content);
            // Each count and the date are shown only when non-empty and are otherwise GONE, so a
            // reused row never keeps another post's value.
            if (!TextUtils.isEmpty(article.commentNum)) {
                commentCnt.setVisibility(View.VISIBLE);
                commentCnt.setText(article.commentNum);
            } else {
                commentCnt.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(article.praiseNum)) {
                helpfulCnt.setVisibility(View.VISIBLE);
                helpfulCnt.setText(article.praiseNum);
            } else {
                helpfulCnt.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(article.beautifulTime)) {
                postDate.setVisibility(View.VISIBLE);
                postDate.setText(article.beautifulTime);
            } else {
                postDate.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(article.viewNum)) {
                readCnt.setVisibility(View.VISIBLE);
                readCnt.setText(article.viewNum);
            } else {
                readCnt.setVisibility(View.GONE);
            }
            // The picture follows the same rule and is hidden when the post has no image URL.
            if (TextUtils.isEmpty(article.imgUrl)) {
                postPic.setVisibility(View.GONE);
            } else {
                postPic.setVisibility(View.VISIBLE);
                ServiceLocator.getImageLoader().with(getContext()).size(postPic.getWidth(), postPic.getHeight()).centerCrop().placeholder(R.drawable.fs_ic_placeholder).load(article.imgUrl).into(postPic);
            }
        }
        // The listeners are rebuilt on each bind, so the captured userInfo, article and orgInfo
        // belong to the current item. position is the value passed to this bind.
        final TopicPostResult.OrgInfoBean orgInfo = item.orgInfo;
        authorBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userInfo != null) {
                    // The ids come from the holder fields, which hold the latest bind's article
                    // ids.
                    SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503129, mTopicId + "-" + mPostId, null, String.valueOf(position));
                    Bundle bundle = new Bundle(1);
                    // The author's sellerId is passed to the home page under the key visitorId.
                    bundle.putLong("visitorId", userInfo.sellerId);
                    ServiceLocator.getRouter().openPage(getContext(), "PersonalHomePage", bundle);
                } else {
                    WDToastUtils.show(Framework.appContext(), "作者信息获取失败");
                }
            }
        });
        postBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (article != null) {
                    // The detail page is opened with both a post id and an org id, so a post
                    // without org info shows a toast instead.
                    if (orgInfo != null) {
                        SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503128, mTopicId + "-" + mPostId, null, String.valueOf(position));
                        Bundle bundle = new Bundle();
                        bundle.putLong("postId", article.id);
                        bundle.putLong("orgId", orgInfo.id);
                        ServiceLocator.getRouter().openPage(getContext(), "PostDetailPage", bundle);
                    } else {
                        WDToastUtils.show(Framework.appContext(), "组织信息获取失败");
                    }
                } else {
                    WDToastUtils.show(Framework.appContext(), "文章信息获取失败");
                }
            }
        });
    }
}
