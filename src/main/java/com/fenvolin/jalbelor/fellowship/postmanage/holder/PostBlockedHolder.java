/*
 * Fills one list row from a PostSummaryItem.Data and wires the row's taps; this row carries a
 * cancel-blocked control. onBindViewHolder is the only entry point: it sets the avatar, name,
 * prefixed title, content, optional comment and like counts, cover, writer label and topic name,
 * then installs click listeners that capture the same item. The topic, author and row taps open
 * other pages through the routing and service helpers. The cancel control does no work here; it
 * only reports ACTION_CANCEL_BLOCKED through the base holder's sendMessage.
 */
package com.fenvolin.jalbelor.fellowship.postmanage.holder;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvolin.lib.design.adapter.recycler.holders.ItemViewHolder;
import com.fenvolin.jalbelor.boostbus.api.IBoostbusService;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.helpers.ImageLoader;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.helpers.TitleSpanFormatter;
import com.fenvolin.jalbelor.fellowship.navigation.ServiceLocator;
import com.fenvolin.jalbelor.fellowship.postmanage.model.PostSummaryItem;
import com.fenvolin.jalbelor.fellowship.topic.TopicHomeRouter;
import com.qualator.framework.Framework;
import com.qualator.lib.imagehunter.Format;

/**
 *
 * @Description: 屏蔽
 */
public class PostBlockedHolder extends ItemViewHolder<PostSummaryItem.Data> {

    @BindView(R.id.image_author_avatar)
    ImageView image_avatar;

    @BindView(R.id.text_author_name)
    TextView text_name;
    @BindView(R.id.rl_container_author)
    View authorContainer;

    @BindView(R.id.text_article_title)
    TextView text_title;

    @BindView(R.id.text_article_desc)
    TextView text_desc;

    @BindView(R.id.image_article_cover)
    ImageView image_cover;

    @BindView(R.id.text_cancel_blocked)
    TextView text_cancel_blocked;

    @BindView(R.id.layout_comment)
    View layout_comment;

    @BindView(R.id.text_comment_str)
    TextView text_comment;

    @BindView(R.id.text_like_str)
    TextView text_like;

    @BindView(R.id.tv_topic_name)
    TextView topicName;

    @BindView(R.id.iv_staff_writer_label)
    ImageView staffWriterLabel;

    /**
     * Inflates fs_item_post_blocked; the fields above are filled from this layout by
     * PostBlockedHolder_ViewBinding, so each id must exist in it.
     */
    public PostBlockedHolder(Context context, RecyclerView recyclerView) {
        super(context, recyclerView, R.layout.fs_item_post_blocked);
    }

    @Override
    protected void onBindViewHolder(int position, final PostSummaryItem.Data data) {
        // A null item returns before any view or listener is touched; a non-null item must have a
        // non-null userInfo, which is read below and again inside the click listeners.
        if (data == null) return;
        ImageLoader.loadImage(getContext(), image_avatar,data.userInfo.headUrl);
        text_name.setText(data.userInfo.nickName);

        TitleSpanFormatter.applyTitlePrefixes(getContext(), text_title, data.title, false, false, true, true);

        text_desc.setText(data.content);
        // The count row is hidden only when both counts are empty; with commentAmount "12" and
        // favorAmount "" it stays visible, showing 12 and an empty like text.
        if (TextUtils.isEmpty(data.commentAmount) && TextUtils.isEmpty(data.favorAmount)) {
            layout_comment.setVisibility(View.GONE);
        } else {
            layout_comment.setVisibility(View.VISIBLE);
            text_comment.setText(data.commentAmount);
            text_like.setText(data.favorAmount);
        }
        // Without an image URL the cover is hidden; otherwise it is loaded with the
        // fs_ic_placeholder drawable and RGB_565 decoding set on the request.
        if (TextUtils.isEmpty(data.imgUrl)) {
            image_cover.setVisibility(View.GONE);
        } else {
            image_cover.setVisibility(View.VISIBLE);
            ServiceLocator.getImageLoader()
                    .with(getContext())
                    .placeholder(R.drawable.fs_ic_placeholder)
                    .decodeFormat(Format.RGB_565)
                    .load(data.imgUrl)
                    .into(image_cover);
        }

        int resId;
        // Writer values 1, 2 and 3 each pick their own label drawable; any other value, including
        // 0, maps to -1, which hides the label below.
        switch (data.userInfo.writer) {
            case 1:
                resId = R.drawable.writer_jianxi;
                break;
            case 2:
                resId = R.drawable.writer_zishen;
                break;
            case 3:
                resId = R.drawable.writer_jingying;
                break;
            default:
                resId = -1;
        }
        if (resId == -1) {
            staffWriterLabel.setVisibility(View.GONE);
        } else {
            staffWriterLabel.setVisibility(View.VISIBLE);
            ServiceLocator.getImageLoader()
                    .with(getContext())
                    .load(resId)
                    .into(staffWriterLabel);
        }

        // Tapping only sends ACTION_CANCEL_BLOCKED through the base holder; whatever receives that
        // message decides what happens.
        text_cancel_blocked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PostBlockedHolder.this.sendMessage(ACTION_CANCEL_BLOCKED);
            }
        });
        if (TextUtils.isEmpty(data.topicName)) {
            topicName.setVisibility(View.GONE);
        } else {
            topicName.setVisibility(View.VISIBLE);
            topicName.setText(data.topicName);
        }
        // Listeners are set again on every bind and capture this call's final data, so a recycled
        // row always acts on the item it shows now.
        topicName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toTopicPage(data);
            }
        });
        authorContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle(1);
                // sellerId is parsed only when tapped, so it must hold a decimal long or the parse
                // throws NumberFormatException at that moment.
                bundle.putLong("visitorId", Long.parseLong(data.userInfo.sellerId));
                ServiceLocator.getBoostbusService().openPage(getContext(), "PersonalHomePage", bundle);
            }
        });
        // The row tap parses data.id as a long postId, adds source 1, and fetches the service
        // registered as "boostbus_service", casting it to IBoostbusService.
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle extras = new Bundle();
                extras.putLong("postId", Long.parseLong(data.id));
                extras.putInt("source", 1);
                IBoostbusService iBoostbusService = (IBoostbusService) Framework.service("boostbus_service");
                iBoostbusService.openPage(getContext(), "PostDetailPage", extras);
            }
        });
    }

    /**
     * topicId is turned into a string for the router and passed along with orgId.
     */
    private void toTopicPage(PostSummaryItem.Data data) {
        TopicHomeRouter.openTopicHome(getContext(), String.valueOf(data.topicId), data.orgId);
    }

    /**
     * Only calls through to the base class, so it adds no behavior of its own.
     */
    @Override
    protected void onItemClick(int position, PostSummaryItem.Data data) {
        super.onItemClick(position, data);
    }

    /**
     * Message sent by the cancel control; a receiver has to compare against this exact string.
     */
    public static final String ACTION_CANCEL_BLOCKED = "action_cancel_blocked";
}
