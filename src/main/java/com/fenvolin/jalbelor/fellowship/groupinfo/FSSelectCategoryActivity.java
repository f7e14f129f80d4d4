/*
 * Lets the user pick shop categories from a two-level expandable list received under the
 * "select_category" extra, and returns the edited list. onCreate puts a noLimit group at index 0,
 * wraps the list in a CategoryAdapter, and then calls convertData, which expands each group
 * holding a selected child and marks the noLimit row selected when no child is selected. confirm
 * requires at least one selection, removes the noLimit group again and returns the list as the
 * result. If the extra is missing, no adapter is created and confirm does nothing.
 */
package com.fenvolin.jalbelor.fellowship.groupinfo;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolin.android.lib.wdutils.WDToastUtils;
import com.fenvolin.jalbelor.base.ui.activity.BaseCompatActivity;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.groupinfo.holder.CategoryChildHolder;
import com.fenvolin.jalbelor.fellowship.groupinfo.holder.CategoryGroupHolder;
import com.fenvolin.jalbelor.fellowship.groupinfo.model.ShopCategory;
import com.fenvolin.jalbelor.fellowship.groupinfo.model.ShopCategoryGroup;
import com.fenvolin.jalbelor.fellowship.view.expandablerecyclerview.BaseExpandableAdapter;
import com.fenvolin.jalbelor.fellowship.view.expandablerecyclerview.listeners.ExpandableGroupListener;
import com.fenvolin.jalbelor.fellowship.view.expandablerecyclerview.models.ChildListItem;
import com.fenvolin.jalbelor.fellowship.view.expandablerecyclerview.models.GroupListItem;
import com.fenvolin.jalbelor.fellowship.view.expandablerecyclerview.viewholders.CheckableChildViewHolder;
import com.fenvolin.jalbelor.fellowship.view.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 粉丝-选择类目
 */
public class FSSelectCategoryActivity extends BaseCompatActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Holds the groups from the intent, with the noLimit group at index 0 while the screen is
     * open; null when the extra is absent.
     */
    private ArrayList<ShopCategoryGroup> datas;
    /**
     * Stays null when the intent carried no list; the listener setup below checks for this.
     */
    CategoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("\u7c7b\u76ee\u9009\u62e9");
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        datas = getIntent().getParcelableArrayListExtra("select_category");
        if (datas != null) {
            // The group must be at index 0, because convertData marks datas.get(0) and confirm
            // removes index 0.
            ShopCategoryGroup noLimit = new ShopCategoryGroup();
            noLimit.setName("\u4e0d\u9650");
            datas.add(0, noLimit);
            adapter = new CategoryAdapter(datas);
            recyclerview.setAdapter(adapter);
            // convertData calls adapter.toggleGroup, so it has to run after the adapter is
            // created.
            convertData();
        }
        if (adapter != null) adapter.setOnGroupExpandCollapseListener(new ExpandableGroupListener() {
            @Override
            public void onGroupCollapsed(GroupListItem groupListItem) {
            }

            @Override
            public void onGroupExpanded(int position, GroupListItem groupListItem) {
                //如果展开的是最后一组，滚动到该组子项的中间位置
                if (position == adapter.getItemCount()-groupListItem.getItemCount()-1) {
                    int pos;
                    if(groupListItem.getItemCount() > 1) {
                        // The scroll target is the middle child: with 5 children at position 14
                        // this gives 14 + 5/2 = 16. A single child gives position + 1, which is
                        // that child.
                        pos = position + groupListItem.getItemCount()/2;
                    } else {
                        pos = position + groupListItem.getItemCount();
                    }
                    recyclerview.smoothScrollToPosition(pos);
                }
            }
        });
    }

    private void convertData() {
        // Only child items are examined here, not a group's own selected flag. The break stops at
        // the first selected child, so each group is toggled at most once. noSelected stays true
        // only when no group has a selected child, and in that case the noLimit row is marked
        // selected.
        if (datas != null && datas.size() > 0) {
            boolean noSelected = true;
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).getItems() == null) continue;
                for (ShopCategory shopCategory : datas.get(i).getItems()) {
                    if (shopCategory.isSelected()) {
                        adapter.toggleGroup(datas.get(i));
                        noSelected = false;
                        break;
                    }
                }
            }
            datas.get(0).setSelected(noSelected);
            // Redraws the first row because setSelected changed its data.
            adapter.notifyItemChanged(0);
        }
    }

    @OnClick(R.id.confirm)
    void confirm() {
        if (datas != null) {
            // Something counts as selected if any group is selected as a whole, the noLimit group
            // included, or if any child of an unselected group is selected. The scan stops at the
            // first hit.
            boolean selectedFlag = false;
            for (int i = 0; i < datas.size(); i++) {
                ShopCategoryGroup categoryGroup = datas.get(i);
                if (categoryGroup.isSelected()) {
                    selectedFlag = true;
                    break;
                } else {
                    if ((categoryGroup.getItems() != null) && (categoryGroup.getItemCount() > 0)) {
                        for (int j = 0; j < categoryGroup.getItemCount(); j++) {
                            if (categoryGroup.getItems().get(j).isSelected()) {
                                selectedFlag = true;
                                break;
                            }
                        }
                    }
                }
            }
            if (selectedFlag) {
                // The noLimit group is removed before returning, so the caller gets back only the
                // groups read from the intent. When the noLimit row was the only selection, none
                // of the returned groups carry a selection.
                datas.remove(0);
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("select_category", datas);
                setResult(Activity.RESULT_OK, bundle);
                finish();
            } else {
                // With nothing selected, the screen stays open and only a toast is shown.
                WDToastUtils.show(this, R.string.fs_selected_no_data);
            }
        }
    }

    @OnClick(R.id.cancel)
    void cancel() {
        // This method sets no result; closing goes through the normal back handling.
        onBackPressed();
    }

    /**
     * Binds the expandable list to the category holders. Every create and bind override casts to
     * CategoryChildHolder or CategoryGroupHolder, so these must be the types the adapter creates.
     */
    public static class CategoryAdapter extends BaseExpandableAdapter {

        /**
         * groups is passed untyped to BaseExpandableAdapter; here it is the activity's datas list.
         */
        public CategoryAdapter(List groups) {
            super(groups);
        }

        @Override
        public void onBindChildViewHolder(CheckableChildViewHolder holder,
                                          int position,
                                          ChildListItem parentList,
                                          int childPosition) {
            bindChildHolder((CategoryChildHolder) holder, position, parentList, childPosition);
        }

        @Override
        public void onBindGroupViewHolder(GroupViewHolder holder,
                                          int position,
                                          GroupListItem grouplist) {
            bindGroupHolder((CategoryGroupHolder) holder, position, grouplist);
        }

        @Override
        public CheckableChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
            return createChildHolder(parent, viewType);
        }

        @Override
        public GroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
            return createGroupHolder(parent, viewType);
        }

        public CategoryChildHolder createChildHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fs_select_child_item, parent, false);
            return new CategoryChildHolder(view, this);
        }

        public void bindChildHolder(CategoryChildHolder holder,
                                    int position,
                                    ChildListItem parentList,
                                    int childPosition) {
            holder.onBindCheckChildViewHolder(position, parentList, childPosition);
        }

        public CategoryGroupHolder createGroupHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fs_select_group_item, parent, false);
            return new CategoryGroupHolder(view, this);
        }

        public void bindGroupHolder(CategoryGroupHolder holder,
                                    int position,
                                    GroupListItem grouplist) {
            holder.onBindGroupViewHolder(position, grouplist);
        }
    }


}
