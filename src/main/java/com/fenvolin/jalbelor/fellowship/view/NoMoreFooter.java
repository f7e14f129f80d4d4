package com.fenvolin.jalbelor.fellowship.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.lib.design.adapter.recycler.holders.AttachmentViewHolder;

/**
 * Footer row telling that the list has no more items, shown or hidden as a whole.
 */
public class NoMoreFooter extends AttachmentViewHolder {

    public NoMoreFooter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView, R.layout.home_footer);
    }

    public void setVisible(boolean visible) {
        itemView.findViewById(R.id.tv_no_more_footer).setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
