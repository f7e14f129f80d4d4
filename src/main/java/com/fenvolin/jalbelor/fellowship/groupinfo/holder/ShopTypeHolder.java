/*
 * Shows one shop type as a named checkbox row, inflated from its own layout. Binding copies value
 * and isSelected into the views. A checkbox tap sends the "selected" message and leaves the
 * ShopType itself unchanged here.
 */
package com.fenvolin.jalbelor.fellowship.groupinfo.holder;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvolin.lib.design.adapter.recycler.holders.ItemViewHolder;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.groupinfo.model.ShopType;

public class ShopTypeHolder extends ItemViewHolder<ShopType> {


    @BindView(R.id.shoptype_checkbox)
    CheckBox shoptype_checkbox;
    @BindView(R.id.shoptype_name)
    TextView shoptype_name;

    public ShopTypeHolder(Context context, RecyclerView rv) {
        super(context, rv, R.layout.fs_shoptyp_item);
    }

    @Override
    protected void onBindViewHolder(int position, final ShopType itemData) {
        shoptype_name.setText(itemData.value);
        // The checked state is set on every bind, so a reused row shows this item's flag rather
        // than the previous item's.
        shoptype_checkbox.setChecked(itemData.isSelected);
        shoptype_checkbox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                sendMessage("selected");
            }
        });
    }
}
