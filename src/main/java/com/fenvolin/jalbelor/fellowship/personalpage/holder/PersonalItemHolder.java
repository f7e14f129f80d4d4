/*
 * Binds one post row of a personal page list from a PersonalPostData.DataBean. It logs a
 * statistics event carrying the post id, builds the title with notice and pinned markers, and
 * shows each count, the date, the image and the topic only when its value is non-empty. It also
 * sets three click targets: the topic name opens the topic home, the article area opens the post
 * detail page by post id, and the source bar opens the community detail page by org id. All
 * listeners capture the bound item, so a click acts on the item from the most recent bind.
 */
package com.fenvolin.jalbelor.fellowship.personalpage.holder;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvolin.lib.design.adapter.recycler.holders.ItemViewHolder;
import com.fenvolin.jalbelor.base.util.LogModule;
import com.fenvolin.jalbelor.base.util.SendStatisticsLog;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.helpers.TitleSpanFormatter;
import com.fenvolin.jalbelor.fellowship.navigation.ServiceLocator;
import com.fenvolin.jalbelor.fellowship.personalpage.model.PersonalPostData;
import com.fenvolin.jalbelor.fellowship.topic.TopicHomeRouter;
import com.qualator.lib.imagehunter.ImageHunter;

public class PersonalItemHolder extends ItemViewHolder<PersonalPostData.DataBean> {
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
    @BindView(R.id.tv_post_from)
    TextView postFrom;
    @BindView(R.id.ll_post_article_container)
    View postBar;
    @BindView(R.id.ll_post_from_bar)
    View postFromBar;
    @BindView(R.id.tv_post_read_cnt)
    TextView readCnt;
    @BindView(R.id.tv_post_date)
    TextView postDate;
    @BindView(R.id.tv_post_topic_name)
    TextView topicName;

    public PersonalItemHolder(Context context, RecyclerView recyclerView) {
        super(context, recyclerView, R.layout.item_personal_post);

    }

    @Override
    protected void onBindViewHolder(int position, final PersonalPostData.DataBean item) {
        // A null item returns before anything is reset, so the views keep whatever an earlier bind
        // put in them.
        if (item == null) {
            return;
        }
        // Logged on every bind of a non-null item, so the same post id can be reported more than
        // once.
        SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP,R.string.flurry_0503047, String.valueOf(item.getId()), null);
        // An up value of 1 sets the top flag and a status of 2 sets the notice flag; both go to
        // the formatter, with its last two flags fixed to false.
        final boolean isTop = item.getUp() == 1;
        final boolean isNotice = item.getStatus() == 2;
        TitleSpanFormatter.applyTitlePrefixes(getContext(), postTitle, item.getTitle(), isNotice, isTop, false, false);
        postOverview.setText(item.getContent());
        // Only emptiness is checked, so a count string of "0" is still shown, while null or ""
        // hides the view with GONE.
        if (!TextUtils.isEmpty(item.getCommentAmount())) {
            commentCnt.setVisibility(View.VISIBLE);
            commentCnt.setText(item.getCommentAmount());
        } else {
            commentCnt.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getFavorAmount())) {
            helpfulCnt.setVisibility(View.VISIBLE);
            helpfulCnt.setText(item.getFavorAmount());
        } else {
            helpfulCnt.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.beautifulTime)) {
            postDate.setVisibility(View.VISIBLE);
            postDate.setText(item.beautifulTime);
        } else {
            postDate.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.viewAmount)) {
            readCnt.setVisibility(View.VISIBLE);
            readCnt.setText(item.viewAmount);
        } else {
            readCnt.setVisibility(View.GONE);
        }
        // With no image URL the picture is removed from the layout; otherwise it loads
        // center-cropped at the view's current size.
        if (TextUtils.isEmpty(item.getImgUrl())) {
            postPic.setVisibility(View.GONE);
        } else {
            postPic.setVisibility(View.VISIBLE);
            ImageHunter.with(getContext())
                    .size(postPic.getWidth(), postPic.getHeight())
                    .centerCrop()
                    .placeholder(R.drawable.fs_ic_placeholder)
                    .load(item.getImgUrl())
                    .into(postPic);
        }
        // The source name is set even when empty, and the source bar stays visible.
        postFrom.setText(item.getOrgName());
        if (TextUtils.isEmpty(item.topicName)) {
            topicName.setVisibility(View.GONE);
        } else {
            topicName.setVisibility(View.VISIBLE);
            topicName.setText(item.topicName);
        }
        // The listener is attached even when the topic view is GONE, which then receives no
        // clicks; the topic and org ids are passed as strings.
        topicName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TopicHomeRouter.openTopicHome(getContext(),String.valueOf(item.topicId),String.valueOf(item.getOrgId()));
            }
        });

        // Clicking the article area logs a second event with the post id, then routes by page name
        // with the id under the "postId" key.
        postBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP,R.string.flurry_0503048, String.valueOf(item.getId()), null);
                Bundle bundle = new Bundle(1);
                bundle.putLong("postId", item.getId());
                ServiceLocator.router().openPage(getContext(), "PostDetailPage", bundle);
            }
        });
        postFromBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle(1);
                bundle.putLong("orgId", item.getOrgId());
                // This uses the bar's own context rather than the holder's getContext(); the org
                // id travels under "orgId".
                ServiceLocator.router().openPage(postFromBar.getContext(), "CommunityDetailPage", bundle);
            }
        });
    }
}
