/*
 * Binds one condition row of the match list. The condition's name and value go to the title and
 * description, and its match flag picks between the same matched and not-matched drawables the
 * header uses.
 */
package com.fenvolin.jalbelor.fellowship.groupapply.holder;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvolin.lib.design.adapter.recycler.holders.ItemViewHolder;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.groupapply.model.GroupMatchData;
import com.qualator.lib.imagehunter.ImageHunter;

/**
 * 条件匹配
 */
public class ConditionItemHolder extends ItemViewHolder<GroupMatchData.DataBean.ConditionInfosBean> {

    @BindView(R.id.tv_condition_title)
    TextView conditionTitle;
    @BindView(R.id.iv_condition_icon)
    ImageView icon;
    @BindView(R.id.tv_condition_desc)
    TextView conditionDesc;

    public ConditionItemHolder(Context context, RecyclerView recyclerView) {
        super(context, recyclerView, R.layout.item_condition_match);
    }

    @Override
    public void onBindViewHolder(int position, GroupMatchData.DataBean.ConditionInfosBean conditionInfosBean) {
        // A null item leaves the row untouched, so a recycled holder keeps the previous item's
        // text and icon.
        if (conditionInfosBean != null) {
            conditionTitle.setText(conditionInfosBean.getConditionName());
            conditionDesc.setText(conditionInfosBean.getConditionValue());
            if (conditionInfosBean.isMatch()) {
                // The load size is the icon view's current size, which is 0 by 0 if it has not
                // been laid out yet.
                ImageHunter.with(getContext()).size(icon.getWidth(), icon.getHeight()).load(R.drawable.ic_matched).into(icon);
            } else {
                ImageHunter.with(getContext()).size(icon.getWidth(), icon.getHeight()).load(R.drawable.ic_not_matched).into(icon);

            }
        }
    }
}
