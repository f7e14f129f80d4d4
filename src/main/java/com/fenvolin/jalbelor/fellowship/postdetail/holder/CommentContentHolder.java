/*
 * Shows one comment row in a post's comment list: author and role badges, content with clickable
 * links, the quoted reply, time, favor count and icon. For admins it also offers a menu to mark
 * the comment elite or shield it. onBindViewHolder fills the views and, for admins, rebuilds the
 * two-entry sorts list. Tapping comment_shield measures the room below it and shows a popup
 * listing those entries. Choosing one, or tapping reply or the favor count, sends one of the
 * COMMENT_MESSAGE_* strings through sendMessage. The popup, its adapter and the link-copy helper
 * are created lazily once per holder and reused across binds.
 */
package com.fenvolin.jalbelor.fellowship.postdetail.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolin.lib.design.adapter.recycler.AbsAdapter;
import com.fenvolin.lib.design.adapter.recycler.holders.ItemViewHolder;
import com.fenvolin.lib.design.utils.DensityUtils;
import com.fenvolin.lib.design.utils.ViewUtils;
import com.fenvolin.lib.design.widget.Divider;
import com.fenvolin.jalbelor.base.util.WDWebPageHelper;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.navigation.ServiceLocator;
import com.fenvolin.jalbelor.fellowship.postdetail.dialog.CommentLinkCopyPopupWindowHelper;
import com.fenvolin.jalbelor.fellowship.postdetail.model.CommentResult;
import com.fenvolin.jalbelor.fellowship.postdetail.view.LinkSpanBuilder;
import com.fenvolin.jalbelor.fellowship.view.popupwindow.PopupWindowFactory;

import java.util.ArrayList;
import java.util.List;

/*
*评论帖子item
 */
public class CommentContentHolder extends ItemViewHolder<CommentResult.DataInfo.CommentsInfo> {

    @BindView(R.id.person_logo)
    ImageView person_logo;
    @BindView(R.id.person_name)
    TextView person_name;
    @BindView(R.id.comment_shield)
    ImageView comment_shield;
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
     * Created on the first menu open, together with mAbsAdapter, and reused after that.
     */
    private PopupWindowFactory.PopupWindowBuilder popupWindowBuilder;
    private PopupWindowFactory mWDPopupWindow;
    private AbsAdapter<CommentResult.DataInfo.Sort> mAbsAdapter;

    /**
     * Created on the first long press of a link and reused after that.
     */
    private CommentLinkCopyPopupWindowHelper mLinkCopyHelper;
    /**
     * Rebuilt on each admin bind and copied into the popup's adapter each time the menu opens, so
     * the menu reflects the last bind.
     */
    private List<CommentResult.DataInfo.Sort> sorts;

    @BindView(R.id.like_icon)
    ImageView lickIcon;

    @BindView(R.id.item_root)
    View item_root;

    /**
     * Read for every comment, because both the admin and non-admin branches decide the like icon
     * from it.
     */
    private int elite;//是否被加精
    /**
     * Refreshed only on admin binds, so a non-admin bind keeps the value from an earlier comment.
     */
    private int status;//是否被屏蔽


    public CommentContentHolder(Context context, RecyclerView recyclerView) {
        super(context, recyclerView, R.layout.fs_post_comment_item);
        sorts = new ArrayList<>();
        // Enlarges the tappable area of the small shield button by 2 on each side.
        ViewUtils.increaseClickRegion(comment_shield, 2, 2, 2, 2);
    }

    /**
     * Holders are reused across positions, so each view set in one branch is reset in the other.
     * comment_time is the exception: an empty time leaves the previous row's text in place.
     */
    @Override
    protected void onBindViewHolder(int position, final CommentResult.DataInfo.CommentsInfo comment) {
        // When user info is missing, the name, avatar, role badges and staff mark of an earlier
        // bind are cleared.
        if (null != comment.getUserInfo()) {
            CommentResult.DataInfo.CommentsInfo.UserInfoInfo userInfo = comment.getUserInfo();
            person_name.setText(userInfo.getNickName());

            // An empty head URL shows the placeholder.
            if (!TextUtils.isEmpty(userInfo.getHeadUrl())) {
                ServiceLocator.getImageLoader()
                        .with(getContext())
                        .placeholder(R.drawable.fs_post_comment_user_logo)
                        .circleCrop()
                        .load(userInfo.getHeadUrl())
                        .into(person_logo);
            } else {
                person_logo.setImageResource(R.drawable.fs_post_comment_user_logo);
            }
            // Both listeners capture this bind's comment, so a reused holder opens the page of the
            // comment it now shows.
            person_logo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoPersonalPage(comment);
                }
            });
            person_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoPersonalPage(comment);
                }
            });
            // Role 1 shows only classic, role 2 only manage, and any other value hides both.
            int role = comment.getRole();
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

            //是否是员工
            if (userInfo.getStaff() == 1) {
                wd_mark.setVisibility(View.VISIBLE);
            } else {
                wd_mark.setVisibility(View.GONE);
            }
        } else {
            person_name.setText("");
            person_logo.setImageResource(R.drawable.fs_post_comment_user_logo);
            person_logo.setOnClickListener(null);
            person_name.setOnClickListener(null);
            classic.setVisibility(View.GONE);
            manage.setVisibility(View.GONE);
            wd_mark.setVisibility(View.GONE);
        }


        elite = comment.getElite();

        //管理态显示
        if (comment.isAdmin()) {
            comment_shield.setVisibility(View.VISIBLE);
            status = comment.getStatus();
            sorts.clear();
            // Builds exactly two entries. Index 0 toggles elite, index 1 toggles shield, and each
            // entry's type holds the comment's current elite or status value.
            for (int i = 0; i < 2; i++) {
                CommentResult.DataInfo.Sort sort = new CommentResult.DataInfo.Sort();
                if (i == 0) {
                    // Elite 1 names the entry "取消加精" and shows the like icon; any other value
                    // names it "加精" and hides the icon.
                    if (elite == 1) {
                        sort.setName("取消加精");
                        lickIcon.setVisibility(View.VISIBLE);
                    } else {
                        sort.setName("加精");
                        lickIcon.setVisibility(View.GONE);
                    }
                    sort.setType(elite);
                } else if (i == 1) {
                    // Status -1 names the entry "取消屏蔽"; any other value names it "屏蔽".
                    if (status == -1) {
                        sort.setName("取消屏蔽");
                    } else {
                        sort.setName("屏蔽");
                    }
                    sort.setType(status);
                }
                sorts.add(sort);
            }
            // Only status 0 or -1 changes the background; other values, and all non-admin binds,
            // keep whatever background the row had before.
            if (status == 0) {
                item_root.setBackgroundResource(R.color.white);
            } else if (status == -1) {
                item_root.setBackgroundColor(Color.parseColor("#F1F1F1"));
            }

        } else {
            comment_shield.setVisibility(View.GONE);
            if (elite == 1) {
                lickIcon.setVisibility(View.VISIBLE);
            } else {
                lickIcon.setVisibility(View.GONE);
            }
        }

        comment_content.setText(comment.getContent());
        comment_content.setLinkTextColor(Color.parseColor("#4384D8"));
        // Web URLs in the text get click and long-click handlers. A click opens the URL through a
        // one-entry bundle under the "url" key.
        LinkSpanBuilder.create(Linkify.WEB_URLS, comment_content)
                .setOnLinkClickListener(new LinkSpanBuilder.OnLinkClickListener() {
                    @Override
                    public boolean onLinkClick(TextView view, String url) {
                        Bundle bundle = new Bundle(1);
                        bundle.putString("url", url);
                        WDWebPageHelper.openWebPage(getContext(), bundle);
                        return true;
                    }
                })
                .setOnLinkLongClickListener(new LinkSpanBuilder.OnLinkLongClickListener() {

                    @Override
                    public boolean onLinkLongClick(TextView view, String url, int longClickX) {
                        if (!TextUtils.isEmpty(url)) {
                            if (mLinkCopyHelper == null) {
                                mLinkCopyHelper = new CommentLinkCopyPopupWindowHelper(getContext());
                            }
                            // The long-press x is halved before being passed on, for example 400
                            // becomes 200.
                            mLinkCopyHelper.show(false, view, url, 0, longClickX / 2);
                        }
                        return true;
                    }
                });


        // The quoted reply appears only with a positive reply id and a non-empty reply user id and
        // content; the shown user name itself may be empty.
        if (comment.getReplyId() > 0 && !TextUtils.isEmpty(comment.getReplyUserId())
                && !TextUtils.isEmpty(comment.getReplyContent())) {
            reply_layout.setVisibility(View.VISIBLE);
            reply_user_name.setText(comment.getReplyUserName());
            reply_content.setText(comment.getReplyContent());
        } else {
            reply_layout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(comment.getBeautifulTime())) {
            comment_time.setText(comment.getBeautifulTime());
        }

        // A count of zero or less shows no number, leaving only the icon.
        if (comment.getFavorAmount() > 0) {
            userfull_count.setText(String.valueOf(comment.getFavorAmount()));
        } else {
            userfull_count.setText("");
        }

        Drawable drawable = null;
        // Favored 1 shows the filled icon, anything else the empty one. Bounds are set because
        // setCompoundDrawables draws with the drawable's own bounds.
        if (comment.getFavored() == 1) {
            drawable = getContext().getResources().getDrawable(R.drawable.fs_post_detail_comment_fav);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        } else {
            drawable = getContext().getResources().getDrawable(R.drawable.fs_post_detail_comment_no_fav);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        userfull_count.setCompoundDrawables(drawable, null, null, null);


        // The divider is hidden only under the last item of the adapter's data set.
        if (position == getDataSet().size() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
    }

    public static final String COMMENT_MESSAGE_LINKCOPY = "linkcopy";
    public static final String COMMENT_MESSAGE_REPLY = "reply";
    public static final String COMMENT_MESSAGE_SHIELD = "shield";
    public static final String COMMENT_MESSAGE_LIKE = "like";
    public static final String COMMENT_MESSAGE_USERFULL = "usefull";

    /**
     * Wired only when user info is present, so getUserInfo() is non-null whenever this runs.
     */
    private void gotoPersonalPage(CommentResult.DataInfo.CommentsInfo comment) {
        Bundle bundle = new Bundle();
        bundle.putString("visitorId", comment.getUserInfo().getSellerId());
        ServiceLocator.getRouter().openPage(getContext(), "PersonalHomePage", bundle);
    }

    /**
     * One entry in the admin popup list; a selected entry gets a grey background and the selected
     * text state.
     */
    public static class SortHolder extends ItemViewHolder<CommentResult.DataInfo.Sort> {

        @BindView(R.id.sort_name)
        TextView sort_name;

        @BindView(R.id.item_root)
        View item_root;

        public SortHolder(Context context, RecyclerView recyclerView) {

            super(context, recyclerView, R.layout.fs_comment_manage_item);
        }

        @Override
        protected void onBindViewHolder(int position, final CommentResult.DataInfo.Sort sort) {
            sort_name.setText(sort.getName());

            if (sort.isSelect()) {
                sort_name.setSelected(true);
                item_root.setBackgroundColor(Color.parseColor("#EEEEEE"));
            } else {
                item_root.setBackgroundColor(Color.parseColor("#ffffff"));
                sort_name.setSelected(false);
            }
        }
    }

    /**
     * The first call inflates the popup layout, creates the adapter and list, and makes the
     * builder. Later calls reuse them and only refill the entries. The window is built once,
     * non-focusable. The second show argument is 2 when there is room below the anchor and 1
     * otherwise.
     */
    private void showSortWindow(boolean showBelow, View v) {
        if (popupWindowBuilder == null) {
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.fs_comment_sort_popup_layout, null, false);
            mAbsAdapter = new AbsAdapter<>(getContext(), SortHolder.class);
            RecyclerView recyclerView = contentView.findViewById(R.id.recyclerview);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(mAbsAdapter);

            mAbsAdapter.setOnItemClickListener(new AbsAdapter.OnItemClickListener<CommentResult.DataInfo.Sort>() {
                @Override
                public boolean onItemClick(int position, CommentResult.DataInfo.Sort sort) {
                    // Matching is by name text, so both "加精" and "取消加精" send the like message, and
                    // both shield names send the shield message.
                    if (sort.getName().contains("加精")) {
                        sendMessage(COMMENT_MESSAGE_LIKE);
                    } else if (sort.getName().contains("屏蔽")) {
                        sendMessage(COMMENT_MESSAGE_SHIELD);
                    }
                    // The popup closes after any choice, including one whose name matches neither
                    // message.
                    if (null != mWDPopupWindow) {
                        mWDPopupWindow.dismiss();
                    }
                    return false;
                }
            });
            popupWindowBuilder = new PopupWindowFactory.PopupWindowBuilder(getContext())
                    .setContentView(contentView);
        }
        if (null == mWDPopupWindow && null != popupWindowBuilder) {
            mWDPopupWindow = popupWindowBuilder.setFocusable(false).build();
        }

        // The constructor always sets sorts, so the entries are refilled on every open. For a
        // non-admin comment they stay whatever the last admin bind left.
        if (null != sorts) {
            mAbsAdapter.getDataSet().clear();
            mAbsAdapter.getDataSet().addAll(sorts);
            mAbsAdapter.notifyDataSetChanged();
        }

        if (showBelow) {
            mWDPopupWindow.show(v, 2, 4);
        } else {
            mWDPopupWindow.show(v, 1, 4);
        }
    }

    @OnClick(R.id.reply_operate)
    void replyComment() {
        sendMessage(COMMENT_MESSAGE_REPLY);
    }

    @OnClick(R.id.userfull_count)
    void userfull() {
        sendMessage(COMMENT_MESSAGE_USERFULL);
    }

    /**
     * Bound to comment_shield. It opens the admin menu.
     */
    @OnClick(R.id.comment_shield)
    void showManageMenu() {
        // Takes the button's bottom-left corner in window coordinates.
        int[] location = new int[2];
        comment_shield.getLocationInWindow(location);
        int[] point = new int[2];
        point[0] = location[0];
        point[1] = location[1] + comment_shield.getHeight();

        // The row's parent is the list itself, so its window position and height give the bottom
        // edge of the visible list.
        View parentView = (View) itemView.getParent();
        int[] parentLocation = new int[2];
        parentLocation[0] = 0;
        parentLocation[1] = 0;
        parentView.getLocationInWindow(parentLocation);
        // This is the room between the button's bottom and the list's bottom. For example, a list
        // at y 200 with height 1000 and a button bottom at 1100 leaves 100 px. At density 2, 85 dp
        // is 170 px, so the menu opens above.
        int height = parentLocation[1] + parentView.getHeight() - point[1];
        int dp85 = DensityUtils.dip2px(getContext(), 85);
        // enough room below the button within the list
        boolean showBelow = false;
        if (height > dp85) {
            showBelow = true;
        }

        showSortWindow(showBelow, comment_shield);
    }

}
