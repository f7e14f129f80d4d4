/*
 * Binds a checkable city child row and keeps its parent CityGroup and the adapter's first item in
 * step with taps. Both the row and the checkbox route to setOnItemClick, which reports the new
 * state to the inherited listener and marks the group selected only when every child is checked.
 * It then redraws the group's header row and, if any child is checked, clears the first item's
 * selected flag and redraws row 0. The header's position is derived from the child's bind-time
 * position and its index.
 */
package com.fenvolin.jalbelor.fellowship.groupinfo.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.groupinfo.model.CityGroup;
import com.fenvolin.jalbelor.fellowship.groupinfo.model.CityInfo;
import com.fenvolin.jalbelor.fellowship.view.expandablerecyclerview.BaseExpandableAdapter;
import com.fenvolin.jalbelor.fellowship.view.expandablerecyclerview.models.ChildListItem;
import com.fenvolin.jalbelor.fellowship.view.expandablerecyclerview.viewholders.CheckableChildViewHolder;

public class CityChildHolder extends CheckableChildViewHolder {


    @BindView(R.id.child_checkbox)
    CheckBox child_checkbox;
    @BindView(R.id.child_name)
    TextView child_name;
    View itemView;
    private BaseExpandableAdapter adapter;

    public CityChildHolder(View itemView, BaseExpandableAdapter adapter) {
        super(itemView);
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
        this.adapter = adapter;
    }

    public void onBindCheckChildViewHolder(final int position, final ChildListItem itemData,
                                           final int childIndex) {
        // The item at childIndex must be a CityInfo, or the cast fails.
        CityInfo childData = (CityInfo) itemData.getItems().get(childIndex);

        child_name.setText(childData.getName());

        child_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setOnItemClick(view, position, itemData, childIndex);
            }
        });

        // Row taps toggle the checkbox by hand, while checkbox taps are toggled by the widget, so
        // either way it has flipped before the handler runs.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                child_checkbox.toggle();
                setOnItemClick(view, position, itemData, childIndex);

            }
        });


    }

    private void setOnItemClick(View view, int position, ChildListItem itemData, int childIndex) {

        if (listener != null) {
            // The reported state is the inverse of the model's current record for this child,
            // paired with the live adapter position.
            listener.onItemCheck(view, !itemData.isChildChecked(childIndex), getAdapterPosition());
        }

        if (itemData instanceof CityGroup) {

            // The loop adds one for each checked child and subtracts one for each unchecked child,
            // so the total equals the item count only when no child is unchecked: with 3 children
            // and 2 checked it is 2 - 1 = 1, not 3. An empty group gives 0 == 0 and is marked
            // selected.
            int searChedCount = 0;
            boolean hasChecked = false;

            //遍历该组下的所有Item，判断是否选中
            for (int i = 0; i < itemData.getItemCount(); i++) {
                if (itemData.isChildChecked(i)) {
                    hasChecked = true;
                    searChedCount++;

                } else {
                    searChedCount--;
                }
            }

            if (searChedCount == itemData.getItemCount()) {
                ((CityGroup) itemData).setSelected(true);
            } else {
                ((CityGroup) itemData).setSelected(false);
            }


            // Children are taken to follow their header directly in the flat list: child index 2
            // at position 6 gives a header at 6 - 2 - 1 = 3.
            int parentPosition = position - childIndex - 1;

            //该组下的选中状态改变，刷新所在的组
            if (parentPosition >= 0) {
                // A negative result is skipped rather than passed to the adapter.
                adapter.notifyItemChanged(parentPosition);
            }

            // hasChecked is true when at least one child is checked after the tap.
            if (hasChecked) {
                if (adapter.getItems().get(0) instanceof CityGroup) {
                    ((CityGroup) adapter.getItems().get(0)).setSelected(false);

                }
                adapter.notifyItemChanged(0);
            }


        }


    }

    @Override
    public CheckBox getCheckable() {
        return child_checkbox;
    }
}
