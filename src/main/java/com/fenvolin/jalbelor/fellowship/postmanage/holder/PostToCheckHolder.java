/*
 * Fills one list row from a PostSummaryItem.Data for a list where posts can be selected, and wires
 * the row's taps. onBindViewHolder is the only entry point: it sets the avatar, name, title,
 * content, optional creation time, selection box, cover, writer label and topic name, then
 * installs listeners that capture that same item. The selection state lives in data.isSelected,
 * and the check box only mirrors it; each toggle is reported through the base holder's sendMessage
 * as ACTION_SELECT. Other taps open the topic home, the author's page or the post detail page.
 */
package com.fenvolin.jalbelor.fellowship.postmanage.holder;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvolin.lib.design.adapter.recycler.holders.ItemViewHolder;
import com.fenvolin.jalbelor.boostbus.api.IBoostbusService;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.helpers.ImageLoader;
import com.fenvolin.jalbelor.fellowship.navigation.ServiceLocator;
import com.fenvolin.jalbelor.fellowship.postmanage.model.PostSummaryItem;
import com.fenvolin.jalbelor.fellowship.topic.TopicHomeRouter;
import com.qualator.framework.Framework;
import com.qualator.lib.imagehunter.Format;

/**
 * 帖子待审核
 */

public class PostToCheckHolder extends ItemViewHolder<PostSummaryItem.Data> {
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

    @BindView(R.id.check_select)
    CheckBox check_select;

    @BindView(R.id.text_create_time)
    TextView text_date;

    @BindView(R.id.tv_topic_name)
    TextView topicName;

    @BindView(R.id.iv_staff_writer_label)
    ImageView staffWriterLabel;

    /**
     * Inflates fs_item_post_to_check; PostToCheckHolder_ViewBinding fills the fields above from
     * this layout.
     */
    public PostToCheckHolder(Context context, RecyclerView recyclerView) {
        super(context, recyclerView, R.layout.fs_item_post_to_check);
    }

    @Override
    protected void onBindViewHolder(int position, final PostSummaryItem.Data data) {
        // A null item returns before any view is set; a non-null item needs a non-null userInfo,
        // read here and in the author tap.
        if (data == null) return;
        ImageLoader.loadImage(getContext(), image_avatar,data.userInfo.headUrl);
        text_name.setText(data.userInfo.nickName);
        text_title.setText(data.title);
        text_desc.setText(data.content);
        // The date view is hidden for a null or empty createTime and shows the string as given
        // otherwise; no formatting is done here.
        if (TextUtils.isEmpty(data.createTime)) {
            text_date.setVisibility(View.GONE);
        } else {
            text_date.setVisibility(View.VISIBLE);
            text_date.setText(data.createTime);
        }
        // The box is set from the model on every bind, so a recycled row never keeps the previous
        // item's check state.
        check_select.setChecked(data.isSelected);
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
        // Writer values 1, 2 and 3 each choose a label drawable; any other value maps to -1, and
        // the label is hidden.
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

        if (TextUtils.isEmpty(data.topicName)) {
            topicName.setVisibility(View.GONE);
        } else {
            topicName.setVisibility(View.VISIBLE);
            topicName.setText(data.topicName);
        }
        // Listeners are reassigned on each bind and capture this call's final data, so taps always
        // act on the row's current item.
        topicName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toTopicPage(data);
            }
        });
        authorContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toPersonalPage(data);
            }
        });
        // The model is flipped first, then the box is set to match, so the box and data.isSelected
        // agree even though a tap has already toggled the box itself; false becomes true, the box
        // is checked, and ACTION_SELECT is sent with the item already updated.
        check_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                data.isSelected = !data.isSelected;
                check_select.setChecked(data.isSelected);
                PostToCheckHolder.this.sendMessage(ACTION_SELECT);
            }
        });
        // The row tap parses data.id as the long postId, adds source 1, and fetches the service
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
     * Opens the author's page with visitorId from sellerId; the parse happens on tap, so sellerId
     * must be a decimal long or NumberFormatException is thrown then.
     */
    public void toPersonalPage(PostSummaryItem.Data data) {
        Bundle bundle = new Bundle(1);
        bundle.putLong("visitorId",Long.parseLong(data.userInfo.sellerId));
        ServiceLocator.getBoostbusService().openPage(getContext(), "PersonalHomePage", bundle);
    }

    /**
     * topicId is passed to the router as a string together with orgId.
     */
    private void toTopicPage(PostSummaryItem.Data data) {
        TopicHomeRouter.openTopicHome(getContext(), String.valueOf(data.topicId), data.orgId);
    }

    /**
     * Only calls through to the base class and adds nothing.
     */
    @Override
    protected void onItemClick(int position, PostSummaryItem.Data data) {
        super.onItemClick(position, data);
    }

    /**
     * Message sent after each selection toggle; receivers match on this exact string and can read
     * data.isSelected for the new state.
     */
    public static final String ACTION_SELECT = "action_select";
}
