/*
 * Header row for the condition match list: it shows a matched or not-matched message with its
 * icon, chosen by a flag the owner sets through setData before the row is bound.
 */
package com.fenvolin.jalbelor.fellowship.groupapply.holder;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvolin.lib.design.adapter.recycler.holders.AttachmentViewHolder;
import com.fenvolin.jalbelor.fellowship.R;
import com.qualator.lib.imagehunter.ImageHunter;

/**
 * 条件匹配结果头部
 */
public class ConditionHeader extends AttachmentViewHolder {

    @BindView(R.id.iv_condition_header_icon)
    ImageView icon;
    @BindView(R.id.tv_condition_header_text)
    TextView textView;

    /**
     * 标记是否匹配成功
     */
    private boolean isMatched;

    public ConditionHeader(Context context, RecyclerView recyclerView) {
        super(context, recyclerView, R.layout.header_condition);
    }

    @Override
    public void onBindViewHolder(int position) {
        // The flag defaults to false, so a header bound before setData shows the not-matched text.
        // A later setData only shows once the row is bound again.
        if (isMatched) {
            textView.setText(R.string.congratulation_matched);
            // The icon's current width and height are passed as the load size; before layout both
            // are 0.
            ImageHunter.with(getContext()).size(icon.getWidth(), icon.getHeight()).load(R.drawable.ic_matched).into(icon);
        } else {
            textView.setText(R.string.not_matched);
            ImageHunter.with(getContext()).size(icon.getWidth(), icon.getHeight()).load(R.drawable.ic_not_matched).into(icon);
        }
    }

    public void setData(boolean isMatched) {
        this.isMatched = isMatched;
    }
}
