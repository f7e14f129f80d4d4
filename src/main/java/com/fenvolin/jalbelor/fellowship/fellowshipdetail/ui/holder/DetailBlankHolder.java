/*
 * Placeholder row in the fellowship detail list that only inflates the
 * item_fellowship_detail_blank layout and binds no data from its FellowShipBlank item.
 */
package com.fenvolin.jalbelor.fellowship.fellowshipdetail.ui.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.lib.design.adapter.recycler.holders.ItemViewHolder;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.model.FellowShipBlank;

/**
 * 空白占位
 */
public class DetailBlankHolder extends ItemViewHolder<FellowShipBlank> {
    /**
     * Holds the RecyclerView passed to the constructor; no method in this class reads it.
     */
    private RecyclerView parent;

    public DetailBlankHolder(Context context, RecyclerView parent) {
        super(context, parent, R.layout.item_fellowship_detail_blank);
        this.parent = parent;
    }

    @Override
    protected void onBindViewHolder(int position, FellowShipBlank item) {

    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);

    }


}
