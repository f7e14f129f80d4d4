/*
 * Fills one post row of a feed list from a PostFeedInfo.ListBean. The user part supplies the
 * author name, avatar and rank badge, the article part supplies the text, counters, picture and
 * topic, and the organisation part supplies the follow state. onBindViewHolder sets each group
 * only when its part is non-null and logs an exposure event for the article. It then attaches four
 * click listeners that close over those parts and this bind's position; they log tracking events
 * and open the author, post, community or topic page. The follow button is wired separately by the
 * generated binding class.
 */
package com.fenvolin.jalbelor.fellowship.home.holder;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolin.android.lib.wdutils.WDToastUtils;
import com.fenvolin.lib.design.adapter.recycler.holders.ItemViewHolder;
import com.fenvolin.jalbelor.base.util.LogModule;
import com.fenvolin.jalbelor.base.util.SendStatisticsLog;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.home.model.PostFeedInfo;
import com.fenvolin.jalbelor.fellowship.navigation.ServiceLocator;
import com.fenvolin.jalbelor.fellowship.topic.TopicHomeRouter;
import com.fenvolin.jalbelor.fellowship.utils.FellowshipTracker;
import com.qualator.framework.Framework;
import com.qualator.lib.imagehunter.ImageHunter;

public class PostItemHolder extends ItemViewHolder<PostFeedInfo.ListBean> {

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
    @BindView(R.id.tv_post_from)
    TextView postFrom;
    @BindView(R.id.btn_post_follow)
    TextView btnFollow;
    /**
     * Shown only when the user has joined the organisation and orgInfo.isClicked() is true.
     * btnFollow is shown only when the user has not joined.
     */
    @BindView(R.id.btn_post_followed)
    View hasFollowed;
    @BindView(R.id.ll_post_author_bar)
    View authorBar;
    @BindView(R.id.ll_post_article_bar)
    View postBar;
    @BindView(R.id.ll_post_from_bar)
    View postFromBar;
    @BindView(R.id.iv_staff_writer_label)
    ImageView staffWriterLabel;
    @BindView(R.id.tv_post_topic_name)
    TextView topicName;


    public PostItemHolder(Context context, RecyclerView recyclerView) {
        super(context, recyclerView, R.layout.item_post_feed);
    }

    @Override
    protected void onBindViewHolder(final int position, PostFeedInfo.ListBean data) {
        if (data == null) {
            return;
        }

        final PostFeedInfo.ListBean.UserInfoBean userInfo = data.getUserInfo();
        if (userInfo != null) {
            authorName.setText(userInfo.getNickName());
            // The requested size is the avatar's current width and height, which are 0 if the view
            // has not been laid out yet.
            ServiceLocator.imageLoader().with(getContext())
                    .size(authorAvatar.getWidth(), authorAvatar.getHeight())
                    .placeholder(R.drawable.fs_ic_placeholder).circleCrop()
                    .load(userInfo.getHeadUrl()).into(authorAvatar);
            // -1 marks "no badge" and hides the label below.
            int labelResId = -1;
            // Staff status wins over writer level: staff 1 with writer 2 still shows staff_label.
            // With any other staff value, writer 1, 2 or 3 picks one of three badges, and any
            // other writer value leaves -1.
            if (userInfo.staff == 1) {
                labelResId = R.drawable.staff_label;
            } else {
                switch (userInfo.writer) {
                    case 1:
                        labelResId = R.drawable.writer_jianxi;
                        break;
                    case 2:
                        labelResId = R.drawable.writer_zishen;
                        break;
                    case 3:
                        labelResId = R.drawable.writer_jingying;
                        break;
                    default:
                        break;
                }
            }

            if (labelResId == -1) {
                staffWriterLabel.setVisibility(View.GONE);
            } else {
                staffWriterLabel.setVisibility(View.VISIBLE);
                ServiceLocator.imageLoader().with(getContext()).load(labelResId)
                        .into(staffWriterLabel);
            }
        }

        final PostFeedInfo.ListBean.ArticleBean article = data.getArticle();
        if (article != null) {
            // The exposure log is sent each time the row is bound with a non-null article, using
            // the adapter position from this bind.
            SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503315,
                    String.valueOf(article.getId()), article.getTitle(), String.valueOf(position));

            postTitle.setText(article.getTitle());
            postOverview.setText(article.getContent());

            // Each counter and the date are hidden when their string is null or empty, so a count
            // of "0" still shows while "" hides the view.
            if (!TextUtils.isEmpty(article.getCommentNum())) {
                commentCnt.setVisibility(View.VISIBLE);
                commentCnt.setText(article.getCommentNum());
            } else {
                commentCnt.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(article.getPraiseNum())) {
                helpfulCnt.setVisibility(View.VISIBLE);
                helpfulCnt.setText(article.getPraiseNum());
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

            // The picture loads with centerCrop at the view's current size. An empty URL hides the
            // view instead of showing the placeholder.
            if (TextUtils.isEmpty(article.getImgUrl())) {
                postPic.setVisibility(View.GONE);
            } else {
                postPic.setVisibility(View.VISIBLE);
                ImageHunter.with(getContext())
                        .size(postPic.getWidth(), postPic.getHeight())
                        .centerCrop().placeholder(R.drawable.fs_ic_placeholder)
                        .load(article.getImgUrl())
                        .into(postPic);
            }

            if (TextUtils.isEmpty(article.topicName)) {
                topicName.setVisibility(View.GONE);
            } else {
                topicName.setVisibility(View.VISIBLE);
                topicName.setText(article.topicName);
            }
        }

        // Follow state: joined and clicked shows only hasFollowed, joined and not clicked shows
        // neither, and not joined shows only btnFollow. With a null orgInfo these views keep their
        // previous state.
        final PostFeedInfo.ListBean.OrgInfoBean orgInfo = data.getOrgInfo();
        if (orgInfo != null) {
            postFrom.setText(orgInfo.getName());
            if (orgInfo.isHasJoin()) {
                if (orgInfo.isClicked()) {
                    hasFollowed.setVisibility(View.VISIBLE);
                } else {
                    hasFollowed.setVisibility(View.GONE);
                }
                btnFollow.setVisibility(View.GONE);
            } else {
                hasFollowed.setVisibility(View.GONE);
                btnFollow.setVisibility(View.VISIBLE);
            }
        }

        // Listeners are replaced on every bind and capture this bind's userInfo, article, orgInfo
        // and position, so a click acts on the data last bound to the row. The null checks run at
        // click time and show a toast instead of navigating.
        authorBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userInfo == null) {
                    WDToastUtils.show(Framework.appContext(), "作者信息获取失败");
                    return;
                }

                FellowshipTracker.logPageRouter("SelectedSubPage", "PersonalHomePage");
                SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503312,
                        String.valueOf(userInfo.getSellerId()), null, String.valueOf(position));

                // The personal page receives the seller id under the key visitorId.
                Bundle bundle = new Bundle(1);
                bundle.putLong("visitorId", userInfo.getSellerId());
                ServiceLocator.router().openPage(getContext(), "PersonalHomePage", bundle);
            }
        });
        postBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both article and orgInfo are required, because the detail page is given postId
                // and orgId together.
                if (article == null) {
                    WDToastUtils.show(Framework.appContext(), "文章信息获取失败");
                    return;
                }
                if (orgInfo == null) {
                    WDToastUtils.show(Framework.appContext(), "组织信息获取失败");
                    return;
                }

                FellowshipTracker.logPageRouter("SelectedSubPage", "PostDetailPage");
                SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503314,
                        String.valueOf(article.getId()), article.getTitle(), String.valueOf(position));

                Bundle bundle = new Bundle();
                bundle.putLong("postId", article.getId());
                bundle.putLong("orgId", orgInfo.getId());
                ServiceLocator.router().openPage(getContext(),
                        "PostDetailPage", bundle);
            }
        });
        postFromBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orgInfo == null) {
                    WDToastUtils.show(Framework.appContext(), "组织信息获取失败");
                    return;
                }

                // The community click works without an article. Only the analytics log needs one;
                // its key joins the article id and org id with an underscore, such as 42_7.
                if (article != null) {
                    SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503316,
                            article.getId() + "_" + orgInfo.getId(),
                            orgInfo.getName(), String.valueOf(position));
                }
                FellowshipTracker.logPageRouterWithPosition("SelectedSubPage",
                        "CommunityDetailPage",
                        "PostFeed");

                Bundle bundle = new Bundle(1);
                bundle.putLong("orgId", orgInfo.getId());
                ServiceLocator.router().openPage(getContext(),
                        "CommunityDetailPage", bundle);
            }
        });
        topicName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (article == null) {
                    WDToastUtils.show(Framework.appContext(), "文章信息获取失败");
                    return;
                }
                if (orgInfo == null) {
                    WDToastUtils.show(Framework.appContext(), "组织信息获取失败");
                    return;
                }

                FellowshipTracker.logPageRouter("SelectedSubPage", "TopicHomePage");
                // The topic id and org id are converted with String.valueOf before being passed to
                // TopicHomeRouter, so both arrive as text.
                TopicHomeRouter.openTopicHome(getContext(), String.valueOf(article.topicId), String.valueOf(orgInfo.getId()));
            }
        });
    }

    /**
     * Called through the debounced listener that PostItemHolder_ViewBinding puts on
     * btn_post_follow. It passes null to the inherited sendMessage, so nothing from the bound item
     * goes with it.
     */
    @OnClick(R.id.btn_post_follow)
    public void reqFollowFromPost() {
        sendMessage(null);
    }
}
