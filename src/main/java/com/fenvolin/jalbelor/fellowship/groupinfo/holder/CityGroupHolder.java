/*
 * Binds a city group header row and handles its checkbox. Row 0 and childless groups hide the
 * arrow, while the checkbox stays shown and mirrors the group's selected flag. A checkbox tap on
 * row 0 stores its state and asks the adapter to update check state. On any other row, checking
 * clears the first item, the state is copied to the group and every child, and the expanded block
 * is redrawn.
 */
package com.fenvolin.jalbelor.fellowship.groupinfo.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.groupinfo.model.CityGroup;
import com.fenvolin.jalbelor.fellowship.view.expandablerecyclerview.BaseExpandableAdapter;
import com.fenvolin.jalbelor.fellowship.view.expandablerecyclerview.models.GroupListItem;
import com.fenvolin.jalbelor.fellowship.view.expandablerecyclerview.viewholders.GroupViewHolder;

public class CityGroupHolder extends GroupViewHolder {
    @BindView(R.id.group_checkbox)
    CheckBox group_checkbox;
    @BindView(R.id.group_name)
    TextView group_name;
    @BindView(R.id.group_arrow)
    ImageView group_arrow;
    private BaseExpandableAdapter adapter;

    public CityGroupHolder(View itemView, BaseExpandableAdapter adapter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.adapter = adapter;
    }

    public void onBindGroupViewHolder(final int position, final GroupListItem itemData) {

        // Arrow visibility is decided before the type check, so it applies to every item, whether
        // or not it is a CityGroup.
        if(position == 0 || itemData.getItemCount() == 0) {
            group_arrow.setVisibility(View.GONE);
        } else{
            group_arrow.setVisibility(View.VISIBLE);
        }

        if (itemData instanceof CityGroup) {
            group_name.setText(((CityGroup) itemData).getName());
            group_checkbox.setChecked(((CityGroup) itemData).isSelected());
        }
        // The arrow image follows the adapter's expanded state even where the arrow is gone.
        if (adapter.isGroupExpanded(itemData)) {
            group_arrow.setImageResource(R.drawable.fs_select_arrow_down);
        } else {
            group_arrow.setImageResource(R.drawable.fs_select_arrow_h);
        }

        group_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // position is the value captured at bind time, not the live adapter position.
                if (position == 0) {

                    ((CityGroup) itemData).setSelected(group_checkbox.isChecked());
                    adapter.updateCheckState();
                } else {

                    // Checking any other group clears the first item's flag and redraws row 0;
                    // unchecking leaves row 0 alone.
                    if (itemData instanceof CityGroup) {

                        //判断是否给最外围的Item设置状态
                        if(group_checkbox.isChecked()) {
                            //需要给最外围的Item设置状态
                            if (adapter.getItems().get(0) instanceof CityGroup) {
                                ((CityGroup) adapter.getItems().get(0)).setSelected(false);
                            }
                            adapter.notifyItemChanged(0);
                        }

                        ((CityGroup) itemData).setSelected(group_checkbox.isChecked());


                        //点击group的checkbox，刷新下面的item
                        for(int i=0 ; i< itemData.getItemCount();i++){
                            // Every child takes the header checkbox's state, so a group with 4
                            // children ends with all 4 checked or all 4 unchecked.
                            if(group_checkbox.isChecked()){
                                ((CityGroup) itemData).checkChild(i);
                            }else {
                                ((CityGroup) itemData).unCheckChild(i);
                            }
                        }

                        // The range covers the header plus its children: a group at position 4
                        // with 3 children refreshes rows 4 to 7. A collapsed group redraws nothing
                        // here.
                        if (adapter.isGroupExpanded(position)) {
                            adapter.notifyItemRangeChanged(position, itemData.getItemCount() + 1);
                        }
                    }
                }
            }
        });


    }

}
