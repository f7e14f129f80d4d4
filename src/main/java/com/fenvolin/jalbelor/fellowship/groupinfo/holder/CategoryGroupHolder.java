/*
 * Binds a shop-category group header row. The first row, and any group with no children, shows a
 * checkbox that reflects the group's selected flag and hides the arrow. Other groups show the
 * arrow instead, and its image follows the adapter's expanded state. Only a checkbox tap on row 0
 * changes data: it copies the checkbox state into the group and asks the adapter to update check
 * state.
 */
package com.fenvolin.jalbelor.fellowship.groupinfo.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.groupinfo.model.ShopCategoryGroup;
import com.fenvolin.jalbelor.fellowship.view.expandablerecyclerview.BaseExpandableAdapter;
import com.fenvolin.jalbelor.fellowship.view.expandablerecyclerview.models.GroupListItem;
import com.fenvolin.jalbelor.fellowship.view.expandablerecyclerview.viewholders.GroupViewHolder;

public class CategoryGroupHolder extends GroupViewHolder {

    @BindView(R.id.group_checkbox)
    CheckBox group_checkbox;
    @BindView(R.id.group_name)
    TextView group_name;
    @BindView(R.id.group_arrow)
    ImageView group_arrow;

    private BaseExpandableAdapter adapter;

    public CategoryGroupHolder(View itemView, BaseExpandableAdapter adapter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.adapter = adapter;
    }

    public void onBindGroupViewHolder(final int position, final GroupListItem itemData) {

        // Items of any other type are left unbound, so the views keep whatever they last showed.
        if (itemData instanceof ShopCategoryGroup) {
            // For example, position 0 with five children still shows the checkbox, and so does
            // position 3 with zero children.
            if (position == 0 || itemData.getItemCount() == 0) {
                group_checkbox.setVisibility(View.VISIBLE);
                group_arrow.setVisibility(View.GONE);
                group_checkbox.setChecked(((ShopCategoryGroup) itemData).isSelected());
                group_checkbox.setClickable(true);
            } else {
                group_checkbox.setVisibility(View.GONE);
                group_checkbox.setClickable(false);
                group_arrow.setVisibility(View.VISIBLE);
            }
            // The arrow image is chosen for every row, including rows where the arrow is gone.
            if (adapter.isGroupExpanded(itemData)) {
                group_arrow.setImageResource(R.drawable.fs_select_arrow_down);
            } else {
                group_arrow.setImageResource(R.drawable.fs_select_arrow_h);
            }
            group_name.setText(((ShopCategoryGroup) itemData).getName());

            // The position tested on a tap is the one captured at bind time, so the row must be
            // rebound if its position changes; taps on any other row do nothing.
            group_checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //只针对第一行的事件
                    if (position == 0) {
                        ((ShopCategoryGroup) itemData).setSelected(group_checkbox.isChecked());
                        adapter.updateCheckState();
                    }
                }
            });

        }
    }

}
