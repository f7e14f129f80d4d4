/*
 * Built on the footer_blank layout, with two calls: one sets the empty-list text, and the other
 * shows or hides it. The two are independent, so setting the text does not show it.
 */
package com.fenvolin.jalbelor.fellowship.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.lib.design.adapter.recycler.holders.AttachmentViewHolder;

/**
 * A list footer telling that the list is empty, with its text; hidden until setVisible(true).
 */
public class BlankFooter extends AttachmentViewHolder {
    private final View container;
    private final TextView textView;

    public BlankFooter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView, R.layout.footer_blank);
        container = itemView.findViewById(R.id.ll_blank_footer_container);
        textView = itemView.findViewById(R.id.tv_blank_footer_text);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setVisible(boolean visible) {
        // Only the inner container changes; the footer row itself stays in place.
        container.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
