/*
 * A list header view holder with no binding logic of its own; its constructor only passes the
 * condition header layout to the base class, which inflates it.
 */
package com.fenvolin.jalbelor.fellowship.groupcreate.holder;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.lib.design.adapter.recycler.holders.AttachmentViewHolder;
import com.fenvolin.jalbelor.fellowship.R;

public class GroupCreateConditionHeader extends AttachmentViewHolder {

    public GroupCreateConditionHeader(Context context, RecyclerView parent) {
        super(context, parent, R.layout.header_group_create_condition);
    }
}
