/*
 * Binds one post row of a fellowship feed list and turns its taps into navigation, statistics logs
 * and admin messages. onBindViewHolder fills every view from a FellowShipDetailItem and resets
 * visibility each time, because a recycled holder keeps what the last item set. It also wires
 * author, topic and operate listeners that close over that item and position. A tap on the operate
 * icon builds a bottom sheet whose entries depend on the post's status and up flag. The chosen
 * entry is matched by substring and passed upward through sendMessage under one of the four SET_
 * keys, with a Bundle holding "id" and "isSet".
 */
package com.fenvolin.jalbelor.fellowship.fellowshipdetail.ui.holder;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvolin.lib.design.adapter.recycler.holders.ItemViewHolder;
import com.fenvolin.lib.design.widget.bottomsheet.BottomSheetSelectorDialog;
import com.fenvolin.jalbelor.base.util.LogModule;
import com.fenvolin.jalbelor.base.util.SendStatisticsLog;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.navigation.ServiceLocator;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.helpers.ImageLoader;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.helpers.NavigationHelper;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.helpers.TitleSpanFormatter;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.model.FellowShipDetailItem;
import com.fenvolin.jalbelor.fellowship.topic.TopicHomeRouter;

import java.util.ArrayList;
import java.util.List;

public class DetailItemHolder extends ItemViewHolder<FellowShipDetailItem> {
    /**
     * Message keys for sendMessage: SET_UP_CLICK bundles also carry "title", while the other three
     * carry only "id" and "isSet".
     */
    public static final String SET_GOOD_CLICK = "set_good_click";
    public static final String SET_UP_CLICK = "set_up_click";
    public static final String SET_SHIELD_CLICK = "set_shield_click";
    public static final String SET_ALLOW_CLICK = "set_allow_click";
    @BindView(R.id.v_space)
    View vSpace;
    @BindView(R.id.iv_author_avatar)
    ImageView ivAuthorAvatar;
    @BindView(R.id.tv_author_name)
    TextView tvAuthorName;
    @BindView(R.id.tv_article_title)
    TextView tvArticleTitle;
    @BindView(R.id.tv_article_desc)
    TextView tvArticleDesc;
    @BindView(R.id.iv_article_image)
    ImageView ivArticleImage;
    @BindView(R.id.tv_view_str)
    TextView tvViewStr;
    @BindView(R.id.tv_comment_str)
    TextView tvCommentStr;
    @BindView(R.id.tv_like_str)
    TextView tvLikeStr;
    @BindView(R.id.tv_time_str)
    TextView tvTimeStr;
    @BindView(R.id.ll_title_container)
    LinearLayout llTitleContainer;
    @BindView(R.id.iv_operate)
    ImageView ivOperate;

    @BindView(R.id.tv_topic_name)
    TextView topicName;
    @BindView(R.id.iv_staff_writer_label)
    ImageView staffWriterLabel;

    @BindView(R.id.iv_admin_banwei_label)
    ImageView adminBanweiLabel;

    @BindView(R.id.rl_container_author)
    View authorContainer;

    public DetailItemHolder(Context context, RecyclerView recyclerView) {
        super(context, recyclerView, R.layout.item_fellowship_detail_item);
    }

    @Override
    protected void onBindViewHolder(int position, FellowShipDetailItem item) {
        if (item == null) {
            return;
        }
        // The exposure log extra joins position and id with a hyphen, e.g. position 3 and id 42
        // give "3-42". The click logs below use the form "$3$-$42$" instead.
        String extra = position + "-" + item.getId();
        SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503033, String.valueOf(item.getId()), extra);


        // The spacer is shown by default and hidden only for the item isFirst picks, so a recycled
        // holder never keeps the hidden state.
        vSpace.setVisibility(View.VISIBLE);


        if (isFirst(item, getDataSet())) {
            vSpace.setVisibility(View.GONE);
        }


        // With no image URL the image view is hidden, so it never keeps a previous item's picture.
        if (!TextUtils.isEmpty(item.getImgUrl())) {
            ivArticleImage.setVisibility(View.VISIBLE);
            ServiceLocator.getImageLoader().with(getContext())
                    .centerCrop()
                    .placeholder(R.drawable.fs_ic_placeholder)
                    .load(item.getImgUrl()).into(ivArticleImage);
        } else {
            ivArticleImage.setVisibility(View.GONE);
        }

        // All four counters are made visible first, then each is hidden when its string is null or
        // of length 0, since TextUtils.isEmpty covers both.
        tvCommentStr.setVisibility(View.VISIBLE);
        tvLikeStr.setVisibility(View.VISIBLE);
        tvViewStr.setVisibility(View.VISIBLE);
        tvTimeStr.setVisibility(View.VISIBLE);

        if (TextUtils.isEmpty(item.getCommentAmount())) {
            tvCommentStr.setVisibility(View.GONE);
        } else {
            tvCommentStr.setText(item.getCommentAmount());
        }
        if (TextUtils.isEmpty(item.getFavorAmount())) {
            tvLikeStr.setVisibility(View.GONE);
        } else {
            tvLikeStr.setText(item.getFavorAmount());
        }
        if (TextUtils.isEmpty(item.getViewAmount())) {
            tvViewStr.setVisibility(View.GONE);
        } else {
            tvViewStr.setText(item.getViewAmount());
        }
        if (TextUtils.isEmpty(item.getBeautifulTime())) {
            tvTimeStr.setVisibility(View.GONE);
        } else {
            tvTimeStr.setText(item.getBeautifulTime());
        }

        // -1 means "no label". A staff flag of 1 wins over the writer level, and writer values
        // other than 1, 2 or 3 leave the label hidden.
        int labelRes = -1;
        if (item.getUserInfo().getStaff() == 1) {
            labelRes = R.drawable.staff_label;
        } else {
            switch (item.getUserInfo().writer) {
                case 1:
                    labelRes = R.drawable.writer_jianxi;
                    break;
                case 2:
                    labelRes = R.drawable.writer_zishen;
                    break;
                case 3:
                    labelRes = R.drawable.writer_jingying;
                    break;
            }
        }
        if (labelRes == -1) {
            staffWriterLabel.setVisibility(View.GONE);
        } else {
            staffWriterLabel.setVisibility(View.VISIBLE);
            ServiceLocator.getImageLoader().with(getContext()).load(labelRes).into(staffWriterLabel);
        }

        // The sentinel is reused for the second badge: user roles 1 and 2 each map to a drawable,
        // and any other role hides it.
        labelRes = -1;
        if (item.getUserInfo().getRole() == 1) {
            labelRes = R.drawable.icon_post_banwei;
        } else if (item.getUserInfo().getRole() == 2) {
            labelRes = R.drawable.icon_post_admin;
        }

        if (labelRes == -1) {
            adminBanweiLabel.setVisibility(View.GONE);
        } else {
            adminBanweiLabel.setVisibility(View.VISIBLE);
            ServiceLocator.getImageLoader().with(getContext()).load(labelRes).into(adminBanweiLabel);
        }

        if (TextUtils.isEmpty(item.topicName)) {
            topicName.setVisibility(View.GONE);
        } else {
            topicName.setVisibility(View.VISIBLE);
            topicName.setText(item.topicName);
            // The topic exposure log joins org id and topic id, e.g. org 7 and topic 15 give
            // "7-15".
            SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503117, item.getOrgId() + "-" + item.topicId, null);
        }

        ImageLoader.loadImage(getContext(), ivAuthorAvatar, item.getUserInfo().getHeadUrl());
        tvAuthorName.setText(item.getUserInfo().getNickName());
        // The cast needs the title's parent to be a LinearLayout. Weight 1 is set on the existing
        // params object so the title takes the spare width in that row.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvArticleTitle.getLayoutParams();
        lp.weight = 1;
        tvArticleDesc.setText(item.getContent());

        // Status 2 is read as good, status -1 as shielded and up 1 as up. isAdmin uses the item's
        // own role, not the author's userInfo role.
        boolean isGood = item.getStatus() == 2;
        boolean isUp = item.getUp() == 1;
        boolean isShield = item.getStatus() == -1;
        boolean isAdmin = item.getRole() == 1 || item.getRole() == 2;
        boolean isMyPost = item.isMyPost();

        TitleSpanFormatter.applyTitlePrefixes(getContext(), tvArticleTitle, item.getTitle(), isGood, isUp, isShield, isAdmin);
        // The operate icon appears only for an admin viewing someone else's post.
        if (!isAdmin || isMyPost) {
            ivOperate.setVisibility(View.GONE);
        } else {
            ivOperate.setVisibility(View.VISIBLE);
            ivOperate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOperateClick(item);
                }
            });
        }

        // 作者入口
        authorContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures position at bind time, so the logged position is the one
                // this row had when it was last bound.
                String extra = "$" + position + "$-$" + item.getId() + "$";
                SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503035, String.valueOf(item.getId()), extra);
                NavigationHelper.openPersonalHome(getContext(), item.getUserInfo().getSellerId());
            }
        });

        // 话题入口
        topicName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503118, item.getOrgId() + "-" + item.topicId, null);
                // Topic and org ids are passed to the router as strings.
                TopicHomeRouter.openTopicHome(getContext(), String.valueOf(item.topicId), String.valueOf(item.getOrgId()));
            }
        });
    }

    @Override
    protected void onItemClick(int position, FellowShipDetailItem item) {
        // Tapping the row logs with the "$position$-$id$" extra and then opens the post detail
        // page for this id.
        String extra = "$" + position + "$-$" + item.getId() + "$";
        SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503034, String.valueOf(item.getId()), extra);
        NavigationHelper.openPostDetail(getContext(), item.getId());
    }

    private void onOperateClick(FellowShipDetailItem item) {
        BottomSheetSelectorDialog.Builder builder = new BottomSheetSelectorDialog.Builder(getContext());
        // The flags are captured once, when the sheet opens. The click handler toggles against
        // these values, not against any later change to the item.
        final long id = item.getId();
        final boolean isGood = item.getStatus() == 2;
        final boolean isUp = item.getUp() == 1;
        final boolean isShield = item.getStatus() == -1;
        final List<String> bottomList = generateBottomList(isGood, isUp, isShield, item.getStatus() == 0);
        builder.setOnItemClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A list containing "通过" is the review menu, where only "通过" and "屏蔽" act, calling
                // onAllowClick with true or false. In the other menu every entry is a toggle:
                // "取消置顶" also contains "置顶", so either form calls onSetUpClick with !isUp. The
                // same holds for "精选", and for "取消屏蔽", which goes through onShieldClick with
                // !isShield.
                if (isAdminReview(bottomList)) {
                    if (bottomList.get(which).contains("通过")) {
                        onAllowClick(id, true);
                    } else if (bottomList.get(which).contains("屏蔽")) {
                        onAllowClick(id, false);
                    }
                } else {
                    if (bottomList.get(which).contains("置顶")) {
                        onSetUpClick(id, !isUp, item.getTitle());
                    } else if (bottomList.get(which).contains("精选")) {
                        onSetGoodClick(id, !isGood);
                    } else if (bottomList.get(which).contains("屏蔽")) {
                        onShieldClick(id, !isShield);
                    }
                }
                // This check runs after the action checks. Any entry containing "取消", including
                // toggle-off entries such as "取消精选", is logged here as well as acted on.
                if (bottomList.get(which).contains("取消")) {
                    SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, getContext().getString(R.string.flurry_0503045, "取消"), String.valueOf(id), null);
                }
            }
        }, true);
        builder.setItems(bottomList);
        builder.show();
    }

    /**
     * Each on...Click method puts the post id and the target flag under "id" and "isSet" and hands
     * the bundle to sendMessage. The holder itself changes no state.
     */
    private void onSetGoodClick(long id, boolean isGood) {
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        bundle.putBoolean("isSet", isGood);
        sendMessage(SET_GOOD_CLICK, bundle);
    }

    private void onSetUpClick(long id, boolean isUp, String title) {
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        bundle.putBoolean("isSet", isUp);
        bundle.putString("title", title);
        sendMessage(SET_UP_CLICK, bundle);
    }

    private void onShieldClick(long id, boolean isShield) {
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        bundle.putBoolean("isSet", isShield);
        sendMessage(SET_SHIELD_CLICK, bundle);
    }

    private void onAllowClick(long id, boolean isAllow) {
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        bundle.putBoolean("isSet", isAllow);
        sendMessage(SET_ALLOW_CLICK, bundle);
    }

    /**
     * Detects the review menu by its content, since only the isAudit branch of generateBottomList
     * adds "通过".
     */
    private boolean isAdminReview(List<String> bottomList) {
        for (String item : bottomList) {
            if (item.contains("通过")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shielded takes priority over audit, which takes priority over the normal menu, and "取消" is
     * always appended last. A shielded post gives ["取消屏蔽","取消"], status 0 gives ["通过","屏蔽","取消"],
     * and up but not good gives ["取消置顶","精选","取消"]. "屏蔽" is offered in the normal menu only when
     * the post is neither up nor good.
     */
    private List<String> generateBottomList(boolean isGood, boolean isUp, boolean isShield, boolean isAudit) {
        List<String> bottomList = new ArrayList<>();
        if (isShield) {
            bottomList.add("取消屏蔽");
        } else if (isAudit) {
            bottomList.add("通过");
            bottomList.add("屏蔽");
        } else {
            bottomList.add(isUp ? "取消置顶" : "置顶");
            bottomList.add(isGood ? "取消精选" : "精选");
            if (!isGood && !isUp) {
                bottomList.add("屏蔽");
            }
        }
        bottomList.add("取消");
        return bottomList;
    }

    /**
     * Scans the whole data set and keeps the last item that directly follows an entry of another
     * type; index 0 is never chosen. For example, [sort, post A, post B] picks A. The match is by
     * reference, so only that exact object counts. With no such boundary detailItem stays null,
     * and any non-null item returns false.
     */
    private boolean isFirst(FellowShipDetailItem item, List datas) {

        FellowShipDetailItem detailItem = null;
        for (int i = 0; i < datas.size(); i++) {
            if ( i > 0
                    && datas.get(i) instanceof FellowShipDetailItem
                    && !(datas.get(i-1) instanceof FellowShipDetailItem)) {
                detailItem = (FellowShipDetailItem)datas.get(i);
            }
        }

        return item == detailItem;
    }
}
