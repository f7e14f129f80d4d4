/*
 * Shows the organisations the user follows as a paged list with pull-to-refresh, and opens a
 * detail page when a row is tapped. onCreate wires a RecyclerView to an AbsAdapter of
 * MyFollowItemHolder rows and to a PageLoader that owns the refresh spinner and the end-of-list
 * footer, then starts a refresh. The refresh, load-more and reload callbacks all go through
 * getDataFromServer. It sends an offset along with the locally stored followed ids and timestamps,
 * then merges the returned page into the adapter's data set after dropping duplicate ids. The
 * isLoading flag keeps one request in flight, and totalCount lets the title count be written once
 * per refresh.
 */
package com.fenvolin.jalbelor.fellowship.myfellowship.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenvolin.android.lib.wdutils.WDPreferenceUtils;
import com.fenvolin.lib.design.adapter.recycler.AbsAdapter;
import com.fenvolin.lib.design.utils.loader.page.OnPageLoaderListener;
import com.fenvolin.lib.design.utils.loader.page.PageLoader;
import com.fenvolin.lib.design.widget.PageLoadFooterView;
import com.fenvolin.jalbelor.base.ui.activity.BaseCompatActivity;
import com.fenvolin.jalbelor.boostbus.api.IBoostbusService;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.myfellowship.viewbean.MyFellowShipGroup;
import com.fenvolin.jalbelor.fellowship.myfellowship.viewbean.MyFellowShipItem;
import com.fenvolin.jalbelor.fellowship.network.FellowShipApi;
import com.qualator.framework.Framework;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FellowShipMyFollowActivity extends BaseCompatActivity implements OnPageLoaderListener {
    /**
     * Tags which caller started a request: TYPE_LOAD appends the next page, TYPE_REFRESH replaces
     * the list under the swipe spinner, and TYPE_RELOAD first shows the full-screen loading view;
     * the callbacks branch on these to decide on clearing, spinner and error handling.
     */
    private static final int TYPE_LOAD = 0;
    private static final int TYPE_REFRESH = 1;
    private static final int TYPE_RELOAD = 2;
    private RecyclerView rvMyFellowShip;
    private MyFollowAdapter adapter;
    private PageLoader mPageLoader;
    private SwipeRefreshLayout srlRefresh;
    /**
     * -1 means the title count has not yet been filled in for the current refresh; onRefresh
     * resets it, and the first successful response that finds a top bar sets it.
     */
    private long totalCount = -1;
    /**
     * True while a fetch is in flight; it is set before the request and cleared in both callbacks,
     * so a second request is dropped instead of running in parallel.
     */
    private boolean isLoading = false;

    /**
     * Rows are rendered by MyFollowItemHolder, and this adapter's data set is the list the fetch
     * callbacks clear and append to.
     */
    private AbsAdapter<MyFellowShipItem> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rvMyFellowShip = findViewById(R.id.rv_my_fellowship);
        srlRefresh = findViewById(R.id.srl_refresh);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMyFellowShip.setLayoutManager(layoutManager);
        mAdapter = new AbsAdapter(this, MyFollowItemHolder.class);
        mAdapter.setMessageHandler(new AbsAdapter.MessageHandler<MyFellowShipItem>() {
            @Override
            public void handlerMessage(String action, int position, MyFellowShipItem item, Bundle data) {
                this.dispatchMessage(action, position, item, data);
            }

            // A row tap arrives as ITEM_CLICK; the organisation id is read from the item itself
            // rather than from the holder's Bundle and passed as orgId to the CommunityDetailPage
            // opened through the boostbus service.
            public void dispatchMessage(String action, int position, MyFellowShipItem item, Bundle data) {
                if (MyFollowItemHolder.ITEM_CLICK.equals(action)){
                        Bundle bundle = new Bundle();
                        bundle.putLong("orgId",item.getId());
                        IBoostbusService boostbusService = (IBoostbusService) Framework.service("boostbus_service");
                        boostbusService.openPage(FellowShipMyFollowActivity.this,"CommunityDetailPage",bundle);

                }
            }
        });
        rvMyFellowShip.setAdapter(mAdapter);
        mPageLoader = PageLoader.newBuilder(rvMyFellowShip)
                .setRefreshView(srlRefresh)
                .setOnPageLoaderListener(this)
                .setFooterView(new PageLoadFooterView(this) {
                    @Override
                    public void onLoadingEnd() {
                        // Runs when the loader reports the end of loading, and turns on the
                        // footer's tip text with an end-of-list message.
                        super.onLoadingEnd();
                        tv_tips.setVisibility(View.VISIBLE);
                        tv_tips.setText("已经到底了哦");
                    }
                })
                .build();
        // Asks the page loader for an initial refresh only after the list, adapter and loader are
        // all wired together.
        mPageLoader.doRefresh();
    }

    /**
     * offset is -1 for a refresh or reload, or the followTime of the last shown row when loading
     * more; every request also carries all locally stored followed entries. The callbacks capture
     * type, so each response updates the spinner or footer that started it.
     */
    private void getDataFromServer(long offset, int type) {
        if (isLoading) {
            // A refresh that cannot start now stops its spinner.
            if (type == TYPE_REFRESH) {
                mPageLoader.setRefreshing(0);
            }
            return;
        }
        isLoading = true;
        // Only a reload shows the full-screen loading view; refresh and load rely on the spinner
        // and the footer, while both callbacks call hideLoading regardless.
        if (type == TYPE_RELOAD) {
            showLoading();
        }

        FellowShipApi.fetchMyFollows(offset, getLocalFollowedDatasList(), new FellowShipApi.DataCallback<MyFellowShipGroup>() {
            @Override
            public void onSuccess(MyFellowShipGroup datas) {
                isLoading = false;

                // Sets the title count once per refresh cycle: with totalCount at -1, a response
                // reporting 12 puts 12 in the title, and later load-more pages leave it alone
                // until onRefresh resets it.
                if(totalCount==-1&&getTopbar()!=null&&datas!=null){
                    totalCount = datas.getTotalCount();
                    getTopbar().setTitle("关注的组织 ("+totalCount+")");
                }

                hideLoading();
                List<MyFellowShipItem> itemLists = datas == null ? null : datas.getMyFellowShipItemList();

                // A refresh clears the old rows only after a successful response, so a failed
                // refresh leaves the current list on screen.
                if(type == TYPE_REFRESH){
                    mAdapter.getDataSet().clear();
                    mPageLoader.setRefreshing(0);
                }
                // An empty or missing page reports 0 to the loader and adds nothing; a non-empty
                // one reports 1 and is appended after removing items whose id repeats within the
                // page or is already shown.
                if (datas == null || itemLists == null || itemLists.isEmpty()) {
                    mPageLoader.setLoading(0);
                } else {
                    mPageLoader.setLoading(1);
                    removeDuplication(mAdapter.getDataSet(),itemLists);
                    mAdapter.getDataSet().addAll(itemLists);
                }

                // The choice is made on the combined data set, so an empty later page keeps the
                // existing rows; when rows remain the adapter is notified, otherwise the blank
                // view is shown instead.
                if (mAdapter.getDataCount() == 0) {
                    showBlank("暂无关注的组织");
                } else {
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String message) {
                isLoading = false;
                hideLoading();
                // Refresh and reload failures stop the spinner with -1 and show the full error
                // view only when there are no rows, otherwise a toast; a load-more failure reports
                // -1 to the footer and always toasts.
                if(type == TYPE_REFRESH || type == TYPE_RELOAD){
                    mPageLoader.setRefreshing(-1);
                    if (mAdapter.getDataCount() == 0) {
                        showError(message);
                    } else {
                        showToast(message);
                    }
                }else if(type == TYPE_LOAD){
                    mPageLoader.setLoading(-1);
                    showToast(message);
                }
            }
        });
    }

    @Override
    public void onReload() {
        super.onReload();
        getDataFromServer(-1, TYPE_RELOAD);
    }

    @Override
    public void onRefresh() {
        // Resetting the count lets the next successful response rewrite the title.
        totalCount=-1;
        getDataFromServer(-1, TYPE_REFRESH);
    }

    @Override
    public void onLoad(int page) {
        // Load-more pages by the followTime of the last row rather than by page number; if the
        // list is empty or its last entry is null, no request is made.
        List<MyFellowShipItem> datas = mAdapter.getDataSet();
        if (datas.size() > 0 && datas.get(datas.size() - 1) != null) {
            getDataFromServer(datas.get(datas.size() - 1).getFollowTime(),TYPE_LOAD);
        }
    }

    /**
     * 对列表内项目进行去重
     */
    private void removeDuplication(List<MyFellowShipItem> srcLists, List<MyFellowShipItem> targetLists){
        // Both lists must be non-null; targetLists is edited in place and srcLists is only read.
        if(srcLists==null||targetLists==null){
            return;
        }

        //步骤一 对 targetLists 内部去重
        List<MyFellowShipItem> groups = new ArrayList<>();
        // Keeps the first item seen for each id and collects later repeats; for incoming ids 5, 7,
        // 5 the second 5 lands in groups and is removed.
        Map<Long,MyFellowShipItem> map = new HashMap<>();
        for(MyFellowShipItem item:targetLists){
            if(!map.containsKey(item.getId())){
                map.put(item.getId(),item);
            }else{
                //重复元素另起一个list来装
                groups.add(item);
            }
        }
        //重复的除掉
        targetLists.removeAll(groups);

        //步骤二 去掉 targetLists 中与 srcLists 重复的元素
        groups.clear();
        // Collects every incoming item whose id already appears among the shown rows, so with
        // shown ids 3, 5 and incoming ids 5, 9 only 9 is left to append.
        for(int i=0;i<srcLists.size();i++){
            for(int j=0;j<targetLists.size();j++){
                //如果和已有结果有重复，删掉
                if(srcLists.get(i).getId()==targetLists.get(j).getId()){
                    groups.add(targetLists.get(j));
                }
            }
        }

        if(groups.size()>0){
            targetLists.removeAll(groups);
        }


    }


    private JSONObject getLocalFollowedDatas(){
        SharedPreferences sp = WDPreferenceUtils.getSharedPreference(this, "sp_followed_org");
        JSONArray array = new JSONArray();
        if(sp!=null){
            Map<String, ?> entries = sp.getAll();
            Set<String> keySet = entries.keySet();
            for(String key:keySet){
                String timeStamp = sp.getString(String.valueOf(key), "");
                if(!TextUtils.isEmpty(timeStamp)){
                    JSONObject object = new JSONObject();
                    object.put("id",key);
                    object.put("timestamp",timeStamp);
                    array.add(object);
                }

            }
        }

        JSONObject object = new JSONObject();
        object.put("orgUserInfo",array);
        return object;
    }
    /**
     * Builds one map per entry in the sp_followed_org preferences, with the key as id and its
     * string value as timestamp; entries with an empty value are skipped, and a null preferences
     * object yields an empty list.
     */
    private List<Map<String,Object>> getLocalFollowedDatasList(){
        SharedPreferences sp = WDPreferenceUtils.getSharedPreference(this, "sp_followed_org");
        List<Map<String,Object>> lists = new ArrayList<>();
        if(sp!=null){
            Map<String, ?> entries = sp.getAll();
            Set<String> keySet = entries.keySet();
            for(String key:keySet){
                String timeStamp = sp.getString(String.valueOf(key), "");
                if(!TextUtils.isEmpty(timeStamp)){
                    Map<String,Object> map = new HashMap<>();
                    map.put("id",key);
                    map.put("timestamp",timeStamp);

                    lists.add(map);
                }
            }
        }

        return lists;
    }
}
