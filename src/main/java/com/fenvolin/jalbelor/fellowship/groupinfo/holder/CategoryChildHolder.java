/*
 * Binds one checkable shop-category child row in an expandable list and reacts to taps on it.
 * Binding fills in the name and sets two click listeners. Both listeners route to setOnItemClick,
 * which reports the new check state to the inherited listener. When the row's group is a
 * ShopCategoryGroup with any checked child, it also clears the selected flag of the adapter's
 * first item and redraws row 0. The adapter passed to the constructor is the shared state that
 * this step reads and refreshes.
 */
package com.fenvolin.jalbelor.fellowship.groupinfo.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.groupinfo.model.ShopCategory;
import com.fenvolin.jalbelor.fellowship.groupinfo.model.ShopCategoryGroup;
import com.fenvolin.jalbelor.fellowship.view.expandablerecyclerview.BaseExpandableAdapter;
import com.fenvolin.jalbelor.fellowship.view.expandablerecyclerview.models.ChildListItem;
import com.fenvolin.jalbelor.fellowship.view.expandablerecyclerview.viewholders.CheckableChildViewHolder;

public class CategoryChildHolder extends CheckableChildViewHolder {

    @BindView(R.id.child_checkbox)
    CheckBox child_checkbox;
    @BindView(R.id.child_name)
    TextView child_name;

    /**
     * Kept so that binding can attach a click handler to the whole row, not only to the checkbox.
     */
    View itemView;
    private BaseExpandableAdapter adapter;

    public CategoryChildHolder(View itemView,BaseExpandableAdapter adapter) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        this.adapter = adapter;
        this.itemView = itemView;
    }

    public void onBindCheckChildViewHolder(final int position,final ChildListItem itemData, final int childIndex) {

        // childIndex must be a valid index into the group's items, and the item there must be a
        // ShopCategory, or the cast fails.
        final ShopCategory childData = (ShopCategory) itemData.getItems().get(childIndex);

        child_name.setText(childData.getCategoryName());

        // A tap elsewhere on the row toggles the checkbox by hand first, so on both paths the
        // widget has flipped before the shared handler runs.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                child_checkbox.toggle();
                setOnItemClick(view, itemData, childIndex);
            }
        });

        // A tap on the checkbox itself is toggled by the widget, so only the handler is called
        // here.
        child_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setOnItemClick(view, itemData, childIndex);
            }
        });


    }

    @Override
    public CheckBox getCheckable() {
        return child_checkbox;
    }

    /**
     * The listener gets the inverse of what the group model records for this child, plus the
     * holder's live adapter position rather than the position captured at bind time.
     */
    private void setOnItemClick(View view, ChildListItem itemData, int childIndex) {

        if (listener != null) {
            listener.onItemCheck(view,!itemData.isChildChecked(childIndex),getAdapterPosition());
        }

        if (itemData instanceof ShopCategoryGroup){
            boolean hasChecked = false;

            //遍历该组下的所有Item，判断是否选中
            for(int i =0; i<itemData.getItemCount();i++){
                if (itemData.isChildChecked(i)){
                    hasChecked =true;
                    break;
                }
            }

            // Only the presence of a checked child clears row 0; when no child is checked, the
            // first item's flag stays as it is.
            if (hasChecked){
                if(adapter.getItems().get(0) instanceof ShopCategoryGroup) {
                    ((ShopCategoryGroup)adapter.getItems().get(0)).setSelected(false);
                }
                adapter.notifyItemChanged(0);
            }


        }


    }



}
