/*
 * A list header row shows the current post sort choice and lets the user pick another from a
 * popup. The choice is held in mStatus. A tap on the filter container logs an event and opens the
 * popup helper with that status. The helper calls back onItemClick with the picked option, which
 * updates mStatus, passes it to the listener and logs which type was chosen. onBindViewHolder
 * reads visible and mStatus, so setVisible and switchStatus take effect only on the next bind.
 */
package com.fenvolin.jalbelor.fellowship.topic.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolin.lib.design.adapter.recycler.holders.AttachmentViewHolder;
import com.fenvolin.jalbelor.base.util.LogModule;
import com.fenvolin.jalbelor.base.util.SendStatisticsLog;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.utils.sort.PostSortPopupDialogHelper;
import com.fenvolin.jalbelor.fellowship.utils.sort.SortOption;

public class PostFilterHeader extends AttachmentViewHolder implements PostSortPopupDialogHelper.SortSelectListener {

    @BindView(R.id.rl_post_filter_bar)
    View filterBar;
    @BindView(R.id.ll_filter_container)
    LinearLayout filterView;
    @BindView(R.id.tv_sort_type)
    TextView txtFilterName;

    private boolean visible;
    /**
     * Starts at 1, so a fresh header is labelled with, and opens the popup on, the first option.
     */
    private int mStatus = 1;
    private PostSortPopupDialogHelper mHelper;
    private PostFilterClickListener mPostFilterClickListener;
    /**
     * Used only as the value of the logged events; it stays 0 until setTopicId is called.
     */
    private long mTopicId;

    public interface PostFilterClickListener {
        void onFilterSelected(SortOption sortOption);
    }

    public PostFilterHeader(Context context, RecyclerView recyclerView, PostFilterClickListener postFilterClickListener) {
        super(context, recyclerView, R.layout.item_post_filter);
        mHelper = new PostSortPopupDialogHelper(context, this);
        this.mPostFilterClickListener = postFilterClickListener;
    }


    @Override
    public void onItemClick(SortOption sortOption) {
        // A null choice leaves the status unchanged and the listener uncalled.
        if (sortOption == null) {
            return;
        }
        mStatus = sortOption.type;
        mPostFilterClickListener.onFilterSelected(sortOption);
        // Every type other than 1, such as 2, is logged under the second event.
        if (sortOption.type == 1) {
            SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503125, String.valueOf(mTopicId), null);
        } else {
            SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503126, String.valueOf(mTopicId), null);
        }
    }

    @OnClick(R.id.ll_filter_container)
    public void filterViewClicked() {
        SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503124, String.valueOf(mTopicId), null);
        mHelper.showPopup(true, filterView, mStatus);
    }

    @Override
    public void onBindViewHolder(int position) {
        // GONE rather than INVISIBLE, so a hidden bar takes no space in the list.
        if (visible) {
            filterBar.setVisibility(View.VISIBLE);
        } else {
            filterBar.setVisibility(View.GONE);
        }
        // 1 = all posts, 2 = featured posts
        if (mStatus == 1) {
            // Any status other than 1 or 2 leaves the label with its previous text.
            txtFilterName.setText("全部");
        } else if (mStatus == 2) {
            txtFilterName.setText("精选");
        }
    }

    public int getStatus() {
        return mStatus;
    }

    public void switchStatus(int status) {
        // Only the field changes here; the label shows the new status after the next bind.
        if (this.mStatus == status) {
            return;
        }
        this.mStatus = status;
    }

    public void setTopicId(long topicId) {
        this.mTopicId = topicId;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
