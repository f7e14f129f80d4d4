/*
 * Binds one comment record into a list row and turns taps on it into actions. onBindViewHolder
 * fills in the author header, the role and staff badges, the shield toggle shown only to admins,
 * the comment text with its links, an optional quoted reply, the time, and the like count with its
 * icon. It also hides the divider on the last row. Avatar and name taps open the author's personal
 * page. Shield, reply and like taps only forward one of the string keys declared here through
 * sendMessage.
 */
package com.fenvolin.jalbelor.fellowship.postdetail.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolin.lib.design.adapter.recycler.holders.ItemViewHolder;
import com.fenvolin.lib.design.widget.Divider;
import com.fenvolin.jalbelor.base.util.WDWebPageHelper;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.service.FellowshipService;
import com.fenvolin.jalbelor.fellowship.postdetail.dialog.CommentLinkCopyPopupWindowHelper;
import com.fenvolin.jalbelor.fellowship.postdetail.model.CommentResult;
import com.fenvolin.jalbelor.fellowship.postdetail.view.LinkTextHelper;

public class CommentContnetHolder extends ItemViewHolder<CommentResult.DataInfo.CommentsInfo> {

    @BindView(R.id.item_root)
    View item_root;
    @BindView(R.id.person_logo)
    ImageView person_logo;
    @BindView(R.id.person_name)
    TextView person_name;
    @BindView(R.id.comment_shield)
    TextView comment_shield;
    @BindView(R.id.comment_content)
    TextView comment_content;
    @BindView(R.id.reply_layout)
    View reply_layout;
    @BindView(R.id.reply_user_name)
    TextView reply_user_name;
    @BindView(R.id.reply_content)
    TextView reply_content;
    @BindView(R.id.comment_time)
    TextView comment_time;
    @BindView(R.id.reply_operate)
    ImageView reply_operate;
    @BindView(R.id.userfull_count)
    TextView userfull_count;
    @BindView(R.id.line)
    Divider line;
    @BindView(R.id.wd_mark)
    View wd_mark;
    @BindView(R.id.manage)
    View manage;
    @BindView(R.id.classic)
    View classic;

    /**
     * Message keys that the shield, reply and like taps pass to sendMessage.
     */
    public static final String COMMENT_MESSAGE_USERFULL = "usefull";//评论点赞
    public static final String COMMENT_MESSAGE_SHIELD = "shield";//评论屏蔽/拉黑
    public static final String COMMENT_MESSAGE_LINKCOPY = "linkcopy";//评论或回复拷贝链接
    public static final String COMMENT_MESSAGE_REPLY = "reply";//评论回复

    /**
     * Created on the first long press of a link and then reused by every later bind of this
     * holder.
     */
    private CommentLinkCopyPopupWindowHelper mLinkCopyHelper;

    public CommentContnetHolder(Context context, @Nullable RecyclerView recyclerView) {
        super(context, recyclerView, R.layout.fs_post_comment_item);
    }

    @Override
    protected void onBindViewHolder(int position, final CommentResult.DataInfo.CommentsInfo dataInfo) {


        // When there is no user info, the whole author block is skipped, so name, avatar,
        // listeners and badges keep whatever a previous bind left.
        if (dataInfo.getUserInfo() != null) {

            CommentResult.DataInfo.CommentsInfo.UserInfoInfo mUserInfo = dataInfo.getUserInfo();
            person_name.setText(mUserInfo.getNickName());

            // With an empty head URL no load starts and the avatar is left as it was; otherwise
            // the placeholder shows until the circle-cropped image arrives.
            if (!TextUtils.isEmpty(mUserInfo.getHeadUrl())) {
                FellowshipService.getImageLoader().with(getContext()).placeholder(R.drawable.fs_post_comment_user_logo)
                        .circleCrop().load(mUserInfo.getHeadUrl())
                        .into(person_logo);
            }

            // Listeners are set again on every bind so that they capture the item now shown, not
            // the one a recycled row held before.
            person_logo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    gotoPersonalPage(dataInfo);
                }
            });

            person_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    gotoPersonalPage(dataInfo);
                }
            });

            // Role 1 shows only the classic badge, role 2 only the manage badge, and any other
            // value hides both; every branch sets both views.
            int role = dataInfo.getRole();
            if (role == 1) {
                classic.setVisibility(View.VISIBLE);
                manage.setVisibility(View.GONE);
            } else if (role == 2) {
                classic.setVisibility(View.GONE);
                manage.setVisibility(View.VISIBLE);
            } else {
                classic.setVisibility(View.GONE);
                manage.setVisibility(View.GONE);
            }

            if (mUserInfo.getStaff() == 1) {
                wd_mark.setVisibility(View.VISIBLE);
            } else {
                wd_mark.setVisibility(View.GONE);
            }

        }


        //是否显示屏蔽
        if (dataInfo.isAdmin()) {
            comment_shield.setVisibility(View.VISIBLE);
            // Status 0 offers 屏蔽 on a white row and -1 offers 取消屏蔽 on a grey row; any other status
            // changes neither the label nor the background.
            int status = dataInfo.getStatus();
            if (status == 0) {
                comment_shield.setText("屏蔽");
                item_root.setBackgroundResource(R.color.white);
            } else if (status == -1) {
                comment_shield.setText("取消屏蔽");
                item_root.setBackgroundColor(Color.parseColor("#F1F1F1"));
            }

            comment_shield.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sendMessage(COMMENT_MESSAGE_SHIELD);
                }
            });
        } else {
            comment_shield.setVisibility(View.GONE);
        }


        comment_content.setText(dataInfo.getContent());
        // LinkTextHelper then handles taps and long presses on the links coloured here.
        comment_content.setLinkTextColor(Color.parseColor("#4384D8"));
        //设置事件
        LinkTextHelper.bind(1, comment_content)
                .setOnLinkClickListener(new LinkTextHelper.OnLinkClickListener() {
                    @Override
                    public boolean onLinkClick(TextView textView, String url) {
                        // A tap opens the URL in the in-app web page; returning true reports the
                        // click as handled.
                        Bundle extras = new Bundle(1);
                        extras.putString("url", url);
                        WDWebPageHelper.openWebPage(getContext(), extras);
                        return true;
                    }
                }).setOnLinkLongClickListener(new LinkTextHelper.OnLinkLongClickListener() {
            @Override
            public boolean onLinkLongClick(TextView viewz, String url, int y) {
                // An empty URL shows nothing but still counts as handled; otherwise the popup is
                // anchored to the text view at x 0 and half of y, so y 240 gives 120.
                if (!TextUtils.isEmpty(url)) {

                    if (mLinkCopyHelper == null) {
                        mLinkCopyHelper = new CommentLinkCopyPopupWindowHelper(getContext());
                    }
                    mLinkCopyHelper.show(false, viewz, url, 0, y / 2);
                }
                return true;
            }
        });


        // The quoted reply shows only if the reply id is above 0 and both reply user id and reply
        // content are non-empty; the reply user name is not checked.
        if (dataInfo.getReplyId() > 0 && !TextUtils.isEmpty(dataInfo.getReplyUserId()) && !TextUtils.isEmpty(dataInfo.getReplyContent())) {
            reply_layout.setVisibility(View.VISIBLE);
            reply_user_name.setText(dataInfo.getReplyUserName());
            reply_content.setText(dataInfo.getReplyContent());

        } else {
            reply_layout.setVisibility(View.GONE);
        }

        // An empty time leaves the previous text in place.
        if (!TextUtils.isEmpty(dataInfo.getBeautifulTime())) {
            comment_time.setText(dataInfo.getBeautifulTime());
        }

        // A count of 0 or less clears the text so only the icon remains; 12 shows "12".
        if (dataInfo.getFavorAmount() > 0) {
            userfull_count.setText(String.valueOf(dataInfo.getFavorAmount()));
        } else {
            userfull_count.setText("");
        }

        Drawable drawable;
        // Favored 1 picks the filled icon and any other value the empty one; bounds are set
        // because setCompoundDrawables uses the drawable's own bounds rather than its intrinsic
        // size.
        if (dataInfo.getFavored() == 1) {
            drawable = getContext().getResources().getDrawable(R.drawable.fs_post_detail_comment_fav);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        } else {
            drawable = getContext().getResources().getDrawable(R.drawable.fs_post_detail_comment_no_fav);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }

        userfull_count.setCompoundDrawables(drawable, null, null, null);


        // Only the last item in the data set hides its divider: with 5 items, position 4 hides it
        // and positions 0 to 3 show it.
        if (position == (getDataSet().size() - 1)) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the author's seller id as visitorId; it is reached only through listeners set while
     * user info was present.
     */
    private void gotoPersonalPage(CommentResult.DataInfo.CommentsInfo dataInfo) {
        Bundle extras = new Bundle();
        extras.putString("visitorId", dataInfo.getUserInfo().getSellerId());
        FellowshipService.getInstance().openPage(getContext(), "PersonalHomePage", extras);
    }

    @OnClick(R.id.reply_operate)
    void replyComment() {
        sendMessage(COMMENT_MESSAGE_REPLY);
    }

    @OnClick(R.id.userfull_count)
    void userfull() {
        sendMessage(COMMENT_MESSAGE_USERFULL);
    }


}
