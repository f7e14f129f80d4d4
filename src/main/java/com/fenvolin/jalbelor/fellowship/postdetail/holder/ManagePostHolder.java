/*
 * Builds its row from fs_post_detail_manage_item and finds tv_manage once, in the constructor. On
 * each bind it writes the ManagePost's name there; the action's type is not read here.
 */
package com.fenvolin.jalbelor.fellowship.postdetail.holder;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.lib.design.adapter.recycler.holders.ItemViewHolder;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.postdetail.model.ManagePost;

/**
 * One moderation action in the "更多" sheet, showing its name.
 */
public class ManagePostHolder extends ItemViewHolder<ManagePost> {
    private final TextView name;

    public ManagePostHolder(Context context, RecyclerView parent) {
        super(context, parent, R.layout.fs_post_detail_manage_item);
        name = itemView.findViewById(R.id.tv_manage);
    }

    @Override
    protected void onBindViewHolder(int position, ManagePost data) {
        // A null name leaves the row's text empty, since TextView shows null text as empty.
        name.setText(data.name);
    }
}
