/*
 * Lets the user pick resident cities from a two-level list of regions and cities fetched from the
 * network, restoring an earlier choice passed under "select_city". onCreate reads that choice and
 * starts loadAddressData. On success, convertData merges the choice into the fetched groups and
 * prepends a noLimit group, then a new adapter is set and toggle expands the groups that hold a
 * selected city. confirm returns only the groups that are selected or hold a selected city, and an
 * empty list when the noLimit group is the only one chosen. onReload repeats the request.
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
import com.fenvolin.jalbelor.fellowship.groupinfo.holder.CityChildHolder;
import com.fenvolin.jalbelor.fellowship.groupinfo.holder.CityGroupHolder;
import com.fenvolin.jalbelor.fellowship.groupinfo.model.AddressResult;
import com.fenvolin.jalbelor.fellowship.groupinfo.model.CityGroup;
import com.fenvolin.jalbelor.fellowship.groupinfo.model.CityInfo;
import com.fenvolin.jalbelor.fellowship.view.expandablerecyclerview.BaseExpandableAdapter;
import com.fenvolin.jalbelor.fellowship.view.expandablerecyclerview.listeners.ExpandableGroupListener;
import com.fenvolin.jalbelor.fellowship.view.expandablerecyclerview.models.ChildListItem;
import com.fenvolin.jalbelor.fellowship.view.expandablerecyclerview.models.GroupListItem;
import com.fenvolin.jalbelor.fellowship.view.expandablerecyclerview.viewholders.CheckableChildViewHolder;
import com.fenvolin.jalbelor.fellowship.view.expandablerecyclerview.viewholders.GroupViewHolder;
import com.fenvolin.jalbelor.network.ApiExecManager;
import com.fenvolin.jalbelor.network.Callback;
import com.fenvolin.jalbelor.network.api.IRequestError;

import java.util.ArrayList;
import java.util.List;

/**
 * 粉丝-选择常驻地
 */
public class FSSelectCityActivity extends BaseCompatActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private CityAdapter adapter;
    private LinearLayoutManager layout;
    /**
     * Stays null until the first successful load, and confirm checks it, so confirm does nothing
     * before the data arrives.
     */
    private List<CityGroup> datas;
    /**
     * The earlier choice from the intent. Its groups and cities are matched to the fetched ones by
     * name only.
     */
    private List<CityGroup> selectedData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("\u5e38\u9a7b\u5730");

        selectedData = getIntent().getParcelableArrayListExtra("select_city");

        layout = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layout);
        loadAddressData();
    }


    /**
     * Expands each group with at least one selected city, stopping at the first match so each
     * group is toggled at most once per call. It reads datas and adapter, so it can run only after
     * onSuccess has set both. convertData marks every city of a wholly selected group, so such a
     * group expands too if it has cities.
     */
    private void toggle() {
        for(int j = 0; j < datas.size(); j++) {
            if(datas.get(j).getItems() == null) {
                continue;
            }
            for(CityInfo item : datas.get(j).getItems()) {
                if(item.isSelected()) {
                    adapter.toggleGroup(datas.get(j));
                    break;
                }
            }
        }
    }

    @OnClick(R.id.confirm)
    void confirm() {
        // This local shadows the selectedData field, so the result is built fresh and the restored
        // choice is left unchanged.
        ArrayList<CityGroup> selectedData = new ArrayList<>();
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                CityGroup shopCity = datas.get(i);
                // A group is added at most once: either because it is selected as a whole, or at
                // the first selected city found in it.
                if (shopCity.isSelected()) {
                    selectedData.add(shopCity);
                } else {
                    if ((shopCity.getItems() != null) && (shopCity.getItemCount() > 0)) {
                        for (int j = 0; j < shopCity.getItemCount(); j++) {
                            if (shopCity.getItems().get(j).isSelected()) {
                                selectedData.add(shopCity);
                                break;
                            }
                        }
                    }
                }
            }
            if (selectedData.size() > 0) {
                // If only the inserted group is chosen, the caller receives an empty list rather
                // than that group. The name compared is the one addNoLimitGroup assigns.
                if (selectedData.size() == 1 && "\u4e0d\u9650".equals(selectedData.get(0).getName())) {
                    selectedData.clear();
                }
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("select_city", selectedData);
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
        onBackPressed();
    }

    private void loadAddressData() {
        // The loading view is shown before the request, and both onSuccess and onFail hide it.
        showLoading("\u52a0\u8f7d\u4e2d", false, true);
        ApiExecManager.getInstance().asyncThorRequest("hermes", "org.imgroup.location.list", "1.0", new Callback.DefaultCommonCallback<AddressResult>() {
            @Override
            public void onSuccess(AddressResult result) {
                hideLoading();
                // A missing result, data or address list is handled like a failure: an error is
                // shown and no adapter is set.
                if (result != null && result.getData() != null && result.getData().getAddress() != null) {
                    // convertData must run first, because it assigns datas, which the new adapter
                    // wraps.
                    convertData(result.getData().getAddress());
                    // Each successful load, including one started by onReload, builds a new
                    // adapter and replaces the old one.
                    FSSelectCityActivity.this.adapter = new CityAdapter(datas);
                    recyclerview.setAdapter(adapter);
                    adapter.setOnGroupExpandCollapseListener(new ExpandableGroupListener() {
                        @Override
                        public void onGroupCollapsed(GroupListItem groupListItem) {
                        }

                        @Override
                        public void onGroupExpanded(int position, GroupListItem groupListItem) {
                            //如果展开的是最后一组，滚动到列表底部
                            if (position == adapter.getItemCount()-groupListItem.getItemCount()-1) {
                                recyclerview.smoothScrollToPosition(adapter.getItemCount()-1);
                            }
                        }
                    });
                    // toggle runs after setAdapter, so the adapter exists when the groups are
                    // expanded.
                    toggle();
                } else {
                    showError(R.string.network_error_toast);
                }
            }

            @Override
            public void onFail(IRequestError error) {
                hideLoading();
                showError(error);
            }
        });
    }

    /**
     * With no earlier choice, the fetched groups are left as they are and the noLimit group is
     * inserted already selected. Otherwise, each fetched group is compared by name with every
     * restored group. A restored group selected as a whole selects the fetched group and all its
     * cities; otherwise cities are matched by name through setSelectStatus. The noLimit group is
     * then inserted unselected. The list is changed in place and becomes datas.
     */
    public void convertData(List<CityGroup> shopCityList) {
        if (selectedData == null || selectedData.size() <= 0) {
            addNoLimitGroup(shopCityList,true);
        } else {
            for (int i = 0; i < shopCityList.size(); i++) {
                CityGroup shopCity = shopCityList.get(i);
                for (int j = 0; j < selectedData.size(); j++) {
                    CityGroup select = selectedData.get(j);
                    if (shopCity.getName().equals(select.getName())) {
                        if (select.isSelected()) {
                            shopCity.setSelected(true);
                            // Every city of a wholly selected group is marked, so toggle expands
                            // that group and confirm returns it.
                            if (shopCity.getItemCount() > 0) {
                                for (int ind = 0; ind < shopCity.getItemCount(); ind++) {
                                    shopCity.getItems().get(ind).setSelected(true);
                                }
                            }
                        } else {
                            setSelectStatus(shopCity.getItems(), select.getItems());
                        }
                    }
                }
            }
            addNoLimitGroup(shopCityList,false);
        }
        this.datas = shopCityList;
    }

    /**
     * The group is inserted at index 0 so it is the first row; confirm recognises it by name, not
     * by position.
     */
    private void addNoLimitGroup(List<CityGroup> shopCityList,boolean selected) {
        CityGroup group = new CityGroup();
        group.setName("\u4e0d\u9650");
        group.setSelected(selected);
        shopCityList.add(0, group);
    }

    /**
     * Marks each source city whose name matches a selected city in dest. It only sets flags and
     * never clears one, and it does nothing if either list is null. For example, source [A, B, C]
     * with dest [B selected, C unselected] marks only B.
     */
    public void setSelectStatus(List<CityInfo> source, List<CityInfo> dest) {
        if (source != null && dest != null) {
            for (int i = 0; i < source.size(); i++) {
                CityInfo city1 = source.get(i);
                for (int j = 0; j < dest.size(); j++) {
                    CityInfo city2 = dest.get(j);
                    if (city1.getName().equals(city2.getName()) && city2.isSelected()) {
                        city1.setSelected(true);
                    }
                }
            }
        }
    }


    @Override
    public void onReload() {
        super.onReload();
        loadAddressData();
    }


    /**
     * Every create and bind override casts to CityChildHolder or CityGroupHolder, so these must be
     * the types the adapter creates. Both holder types use the same fs_select child and group
     * layouts as the category screen.
     */
    public static class CityAdapter extends BaseExpandableAdapter {

        public CityAdapter(List groups) {
            super(groups);
        }

        @Override
        public void onBindChildViewHolder(CheckableChildViewHolder holder,
                                          int position,
                                          ChildListItem parentList,
                                          int childPosition) {
            bindChildHolder((CityChildHolder) holder, position, parentList, childPosition);
        }

        @Override
        public void onBindGroupViewHolder(GroupViewHolder holder,
                                          int position,
                                          GroupListItem grouplist) {
            bindGroupHolder((CityGroupHolder) holder, position, grouplist);
        }

        @Override
        public CheckableChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
            return createChildHolder(parent, viewType);
        }

        @Override
        public GroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
            return createGroupHolder(parent, viewType);
        }

        public CityChildHolder createChildHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fs_select_child_item, parent, false);
            return new CityChildHolder(view, this);
        }

        public void bindChildHolder(CityChildHolder holder,
                                    int position,
                                    ChildListItem parentList,
                                    int childPosition) {
            holder.onBindCheckChildViewHolder(position, parentList, childPosition);
        }

        public CityGroupHolder createGroupHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fs_select_group_item, parent, false);
            return new CityGroupHolder(view, this);
        }

        public void bindGroupHolder(CityGroupHolder holder,
                                    int position,
                                    GroupListItem grouplist) {
            holder.onBindGroupViewHolder(position, grouplist);
        }
    }


}
