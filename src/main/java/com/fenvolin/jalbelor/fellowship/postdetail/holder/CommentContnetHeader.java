/*
 * Header above a post's comment list that shows the current sort name and passes taps on it to a
 * listener. Visibility and sort are only stored by their setters and applied in onBindViewHolder,
 * so callers must rebind the header after changing them.
 */
package com.fenvolin.jalbelor.fellowship.postdetail.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolin.lib.design.adapter.recycler.holders.AttachmentViewHolder;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.postdetail.model.CommentResult;

/**
 * 用于展示帖子详情下面的评论头部区域
 */
public class CommentContnetHeader extends AttachmentViewHolder {
    public interface OnSortClickListener {
        void onSortClick(View view);
    }

    @BindView(R.id.time_sort)
    TextView sortName;

    @BindView(R.id.root)
    View root;

    /**
     * Hidden by default until setVisble(true) and a rebind.
     */
    private boolean isVisble = false;

    private CommentResult.DataInfo.Sort sort;

    private OnSortClickListener listener;

    public CommentContnetHeader(Context context, RecyclerView recyclerView, OnSortClickListener listener) {
        super(context, recyclerView, R.layout.fs_post_comment_header);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(int position) {
        if (isVisble) {
            root.setVisibility(View.VISIBLE);
            if (null != sort) {
                // A null sort or an empty name leaves the previous text shown.
                if (!TextUtils.isEmpty(sort.getName())) {
                    sortName.setText(sort.getName());
                }
            }
        } else {
            root.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.time_sort)
    void sortClick() {
        if (null != listener) {
            // Passes the sort text view so the listener can use it, for example as an anchor.
            listener.onSortClick(sortName);
        }
    }

    public void setVisble(boolean isVisble) {
        this.isVisble = isVisble;
    }

    public void setSortView(CommentResult.DataInfo.Sort sort) {
        this.sort = sort;
    }

}
