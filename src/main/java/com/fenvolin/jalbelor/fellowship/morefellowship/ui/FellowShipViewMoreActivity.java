/*
 * A screen listing organization groups in a vertical RecyclerView backed by MoreFellowShipAdapter.
 * The group list is fetched from FellowShipApi.fetchDiscoverGroups on create, on swipe-to-refresh
 * and on reload. Each callback stops the spinner and dismisses the loading dialog, then either
 * replaces the adapter's groups or shows the no-data or error state. Item callbacks log a
 * statistics event, then follow an organization, fetch more members of one group, or open the
 * organization's detail page. Outcomes are passed back to the adapter keyed by id.
 */
package com.fenvolin.jalbelor.fellowship.morefellowship.ui;

import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenvolin.android.lib.wdutils.WDToastUtils;
import com.fenvolin.jalbelor.base.ui.activity.BaseActivity;
import com.fenvolin.jalbelor.base.util.LogModule;
import com.fenvolin.jalbelor.base.util.SendStatisticsLog;
import com.fenvolin.jalbelor.boostbus.api.IBoostbusService;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.morefellowship.viewbean.FellowShipGroup;
import com.fenvolin.jalbelor.fellowship.morefellowship.viewbean.FellowShipItem;
import com.fenvolin.jalbelor.fellowship.network.FellowShipApi;
import com.qualator.framework.Framework;

import java.util.List;

public class FellowShipViewMoreActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView rvViewMoreFellowship;
    private SwipeRefreshLayout srlViewMoreRefresh;
    private MoreFellowShipAdapter adapter;
    /**
     * Set before each fetch and cleared in either callback; onRefresh reads it to ignore a pull
     * while a fetch is pending.
     */
    private boolean isLoading = false;

    @Override
    protected boolean isNeedTitleBar() {
        return true;
    }

    @Override
    protected boolean isNeedLoadStatusView() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fellow_ship_view_more);
        getDecorViewDelegate().setTitle("组织");
        rvViewMoreFellowship = findViewById(R.id.rv_view_more_fellowship);
        srlViewMoreRefresh = findViewById(R.id.srl_view_more_refresh);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvViewMoreFellowship.setLayoutManager(manager);
        adapter = new MoreFellowShipAdapter(this);
        rvViewMoreFellowship.setAdapter(adapter);
        adapter.setOnItemActionListener(new MoreFellowShipAdapter.ItemActionListener() {
            @Override
            public void onFollowClick(FellowShipItem item, final int localPosition) {
                // The event id is a formatted string resource filled with the group name and the
                // item's position. localPosition is used only here, not to locate the item.
                String eventId = FellowShipViewMoreActivity.this.getString(R.string.flurry_0503006, item.getGroupName(), String.valueOf(localPosition));
                SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, eventId, null, item.getName());
                // Captured as a final local so the async callback reports the result against this
                // organization id: true on success, false on error.
                final long orgId = item.getId();
                FellowShipApi.followOrg(orgId, new FellowShipApi.DataCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        adapter.onFollowResult(orgId, true);
                    }

                    @Override
                    public void onError(String message) {
                        adapter.onFollowResult(orgId, false);
                    }
                });
            }

            @Override
            public void onLoadMoreClick(FellowShipItem item, int localPosition) {
                String eventId = FellowShipViewMoreActivity.this.getString(R.string.flurry_0503007, item.getGroupName());
                SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, eventId, null, null);
                final long groupId = item.getGroupId();
                // The item's timestamp is sent along with the group id. On success the adapter
                // receives the returned group under that id. On error a toast is shown through the
                // application context and notifyLoadMoreChanged is called for the group.
                FellowShipApi.fetchGroupMembers(groupId, item.getTimeStamp(), new FellowShipApi.DataCallback<FellowShipGroup>() {
                    @Override
                    public void onSuccess(FellowShipGroup data) {
                        adapter.onGroupLoaded(groupId, data);
                    }

                    @Override
                    public void onError(String message) {
                        WDToastUtils.show(Framework.appContext(), R.string.network_error_toast);
                        adapter.notifyLoadMoreChanged(groupId);
                    }
                });

            }

            @Override
            public void onItemClick(FellowShipItem item, final int localPosition) {
                long id = item.getId();

                String eventId = FellowShipViewMoreActivity.this.getString(R.string.flurry_0503005, item.getGroupName(), String.valueOf(localPosition));
                SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, eventId, null, item.getName());

                Bundle bundle = new Bundle();
                bundle.putLong("orgId", id);
                // The detail page is opened through the boostbus service, looked up by name, with
                // the organization id under the "orgId" bundle key.
                IBoostbusService bbService = (IBoostbusService) Framework.service("boostbus_service");
                bbService.openPage(FellowShipViewMoreActivity.this, "CommunityDetailPage", bundle);
            }
        });
        // The first load passes false, so this call opens no loading dialog.
        getDataFromServer(false);

        // The trigger distance is in pixels, so 300 covers a different physical distance on
        // screens of different density.
        srlViewMoreRefresh.setDistanceToTriggerSync(300);
        srlViewMoreRefresh.setColorSchemeColors(Color.parseColor("#C60A1E"));
        srlViewMoreRefresh.setOnRefreshListener(this);
    }

    private void getDataFromServer(final boolean isRefresh) {
        if (isRefresh) {
            // Only refreshes open the dialog here; onReload opens it itself before calling with
            // false.
            getDecorViewDelegate().showLoadingDialog(true, true);
        }
        isLoading = true;
        FellowShipApi.fetchDiscoverGroups(new FellowShipApi.DataCallback<List<FellowShipGroup>>() {
            @Override
            public void onSuccess(List<FellowShipGroup> data) {
                isLoading = false;
                srlViewMoreRefresh.setRefreshing(false);
                getDecorViewDelegate().dismissLoadingDialog();
                // On null or empty data, replaceGroups is not called, so after a refresh the
                // previous groups stay in the adapter while the no-data state shows.
                if (data == null || data.size() == 0) {
                    getDecorViewDelegate().showNoData("暂无内容，等会再来看看");
                } else {
                    adapter.replaceGroups(data);
                }
            }

            @Override
            public void onError(String message) {
                isLoading = false;
                srlViewMoreRefresh.setRefreshing(false);
                getDecorViewDelegate().dismissLoadingDialog();
                // The callback's message is passed to the error state, and the adapter's current
                // groups are not cleared.
                getDecorViewDelegate().showError(true, false, message);
            }
        });
    }

    @Override
    public void onReload() {
        getDecorViewDelegate().showLoadingDialog(true, true);
        getDataFromServer(false);
    }

    @Override
    public void onRefresh() {
        // A pull during a pending fetch only stops the spinner, so it starts no second request.
        if (isLoading) {
            srlViewMoreRefresh.setRefreshing(false);
            return;
        }
        getDataFromServer(true);
    }
}
