/*
 * Shows the fellowship group guide screen. One server fetch returns a GroupWrapper, and its type
 * code picks how the shared views are filled: 2 for joined groups, 1 for the create case, 0 for
 * recommended groups. Fetches start in onCreate, on swipe refresh and on reload, and the isLoading
 * flag keeps refresh and reload from starting a second request while one runs. Invite clicks build
 * a GroupShareBean from the first joined group and hand it to a GroupShareProvider that is created
 * lazily. A local group-chat broadcast changes a cached recommend type to the joined type.
 */
package com.fenvolin.jalbelor.fellowship.fellowshipdetail.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenvolin.android.lib.wdutils.WDToastUtils;
import com.fenvolin.jalbelor.base.ui.activity.BaseCompatActivity;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.helpers.GroupShareProvider;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.helpers.ImageLoader;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.helpers.NavigationHelper;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.model.GroupAdded;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.model.GroupRecommend;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.model.GroupShareBean;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.model.GroupWrapper;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.network.FellowShipApi;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.ui.adapter.GroupAdapter;
import com.fenvolin.jalbelor.fellowship.utils.FellowshipStats;
import com.fenvolin.jalbelor.shop.management.api.IShopManagerService;
import com.qualator.framework.Framework;

import java.util.List;

public class GroupActivity extends BaseCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Action that the local receiver registered in onCreate listens for; it is public, so other
     * classes can send the same string.
     */
    public static final String ACTION_IM_GROUP_CHAT = "qualator.im.intent.action.GROUPCHAT";
    private static final int PAGE_SIZE = 5;
    /**
     * Values of the type field in the fetched data. getDataFromServer picks a bind method by them,
     * and any other value shows a blank page.
     */
    private static final int TYPE_RECOMMEND_GROUP = 0;
    private static final int TYPE_CREATE_GROUP = 1;
    private static final int TYPE_ADD_GROUP = 2;
    private SwipeRefreshLayout srlRefresh;
    private LinearLayout llContainer;
    private RecyclerView rvList;
    private TextView tvGroupDesc;
    private Button btnGroup;
    private TextView tvCreateGroup;

    private GroupAdapter mAdapter;
    private GroupShareProvider groupInviteHelper;

    private GroupWrapper mData;
    /**
     * True from the start of a request until its onFinished2 callback. While it is set, onRefresh
     * and onReload return early, so a refresh or reload does not start a second fetch.
     */
    boolean isLoading = false;

    /**
     * Set while the banner and empty views sit at indexes 0 and 1 of llContainer. bindRecommend
     * reads it to add them only once and to remove exactly those two children later.
     */
    private boolean isRecommendEmpty = false;
    private BroadcastReceiver groupChatReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();
        getDataFromServer(false);
        groupChatReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The null checks cover a broadcast that arrives before the first fetch returns.
                // Only a recommend-type result is changed, and only in the cached data; no view is
                // rebound here, so the screen keeps its layout until the next bind.
                if (intent.getAction().equals(ACTION_IM_GROUP_CHAT) && mData != null && mData.getData() != null && mData.getData().getType() == TYPE_RECOMMEND_GROUP) {
                    mData.getData().setType(TYPE_ADD_GROUP);
                }
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(groupChatReceiver, new IntentFilter(ACTION_IM_GROUP_CHAT));
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, because the anonymous receiver holds a reference to
        // this activity and must not stay registered after it is gone.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(groupChatReceiver);
        super.onDestroy();
    }

    /**
     * Must run before getDataFromServer, because the fetch callbacks touch srlRefresh and the bind
     * methods touch every view looked up here.
     */
    private void findView() {
        srlRefresh = findViewById(R.id.srl_refresh);
        llContainer = findViewById(R.id.ll_container);
        rvList = findViewById(R.id.rv_list);
        tvGroupDesc = findViewById(R.id.tv_group_desc);
        btnGroup = findViewById(R.id.btn_group);
        tvCreateGroup = findViewById(R.id.tv_create_group);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        mAdapter = new GroupAdapter(this);
        rvList.setAdapter(mAdapter);
        // The swipe must travel 300 pixels before a refresh fires, and the spinner uses the one
        // given color.
        srlRefresh.setDistanceToTriggerSync(300);
        srlRefresh.setColorSchemeColors(Color.parseColor("#C60A1E"));
        srlRefresh.setOnRefreshListener(this);
        mAdapter.setJoinListener(new GroupAdapter.OnJoinListener() {
            @Override
            public void onJoin(GroupRecommend item) {
                // Tapping join opens the group's detail web page, passing its detail URL and IM
                // group id.
                NavigationHelper.openWebPageById(GroupActivity.this, item.getGroupDetailUrl(), item.getImGid());
            }
        });
    }

    /**
     * showRefresh is true when the swipe spinner already shows progress, so only the first load
     * and reloads raise the full loading overlay. onFinished2 hides the overlay and stops the
     * spinner in either case.
     */
    private void getDataFromServer(boolean showRefresh) {
        if (!showRefresh) {
            showLoading("", true, true);
        }
        isLoading = true;
        FellowShipApi.getGroupGuide(new FellowShipApi.ResultCallback<GroupWrapper>() {
            @Override
            public void onSuccess2(GroupWrapper result) {
                // A null wrapper or null data shows the network error string. Otherwise the result
                // replaces mData before binding, so click listeners set by earlier binds read the
                // new data when clicked.
                if (result != null && result.getData() != null) {
                    mData = result;
                    int type = mData.getData().getType();
                    FellowshipStats.sendLogWithDescAndExtra(R.string.flurry_0503080, null, null);
                    if (type == TYPE_ADD_GROUP) {//已加入群
                        bindTypeAdded();
                    } else if (type == TYPE_CREATE_GROUP) {//可创建群
                        bindTypeCreate();
                    } else if (type == TYPE_RECOMMEND_GROUP) {//推荐群组
                        bindRecommend();
                    } else {
                        showBlank("页面功能暂不支持，可联系客服处理");
                    }
                } else {
                    showError(R.string.network_error_toast);
                }
            }

            @Override
            public void onFail2(String errorMsg) {
                showError(errorMsg);
            }

            @Override
            public void onFinished2() {
                isLoading = false;
                hideLoading();
                srlRefresh.setRefreshing(false);
            }
        });
    }

    private void bindAddedEmpty() {
    }

    /**
     * Hides the list and the description, then inserts a banner at index 0 and an empty-state view
     * at index 1 of llContainer. The empty view gets height 0 and weight 1, so it fills the space
     * left below. The caller sets isRecommendEmpty so that this runs once per empty state.
     */
    private void bindRecommendEmpty() {
        rvList.setVisibility(View.GONE);
        tvGroupDesc.setVisibility(View.GONE);
        View bannerContainer = LayoutInflater.from(this).inflate(R.layout.item_group_banner, null, false);
        ImageView ivBanner = bannerContainer.findViewById(R.id.iv_banner);
        if (mData.getData() != null) {
            ImageLoader.loadImage(this, ivBanner, mData.getData().getBannerImg());
        }
        llContainer.addView(bannerContainer, 0);

        View emptyContainer = LayoutInflater.from(this).inflate(R.layout.item_group_empty, null, false);
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        ((LinearLayout.LayoutParams) params).weight = 1;
        emptyContainer.setLayoutParams(params);
        llContainer.addView(emptyContainer, 1);
    }

    /**
     * Reuses the joined layout, then replaces its button listener so the shared invite is titled
     * with the shop's nick name. The order matters: bindTypeAdded sets its own listener, and the
     * later setOnClickListener call wins.
     */
    private void bindTypeCreate() {
        bindTypeAdded();
        btnGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FellowshipStats.sendLogWithDescAndExtra(R.string.flurry_0503082, null, null);
                // The share provider is created on the first invite click and reused afterwards by
                // both invite listeners.
                if (groupInviteHelper == null) {
                    groupInviteHelper = new GroupShareProvider(GroupActivity.this, 0);
                }
                // Only the first group in the joined list is shared. A null or empty list shows
                // the network error toast instead.
                if (mData.getData().getJoinedBaotuanGroupList() != null && mData.getData().getJoinedBaotuanGroupList().size() > 0) {
                    GroupAdded item = mData.getData().getJoinedBaotuanGroupList().get(0);
                    GroupShareBean shareBean = new GroupShareBean();
                    // The shop nick name comes from the framework's ShopManagerService lookup each
                    // time the button is clicked.
                    shareBean.setTitle(((IShopManagerService) Framework.service("ShopManagerService")).getShopInfo().getNick_name() + "发起了一个抱团群");
                    shareBean.setDesc(item.getSummary());
                    shareBean.setImage(item.getImage());
                    shareBean.setJumpUrl(item.getGroupShareUrl());
                    groupInviteHelper.setShareBean(shareBean);
                    groupInviteHelper.show(getSupportFragmentManager());
                } else {
                    WDToastUtils.show(GroupActivity.this, R.string.network_error_toast, Toast.LENGTH_SHORT);
                }
            }
        });
    }

    private void bindTypeAdded() {
        btnGroup.setVisibility(View.VISIBLE);
        tvCreateGroup.setVisibility(View.GONE);
        btnGroup.setText("邀请好友");
        btnGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FellowshipStats.sendLogWithDescAndExtra(R.string.flurry_0503082, null, null);
                if (groupInviteHelper == null) {
                    groupInviteHelper = new GroupShareProvider(GroupActivity.this, 0);
                }
                if (mData.getData().getJoinedBaotuanGroupList() != null && mData.getData().getJoinedBaotuanGroupList().size() > 0) {

                    GroupAdded item = mData.getData().getJoinedBaotuanGroupList().get(0);
                    GroupShareBean shareBean = new GroupShareBean();
                    shareBean.setTitle("我加入了一个抱团");
                    shareBean.setDesc(item.getSummary());
                    shareBean.setImage(item.getImage());
                    shareBean.setJumpUrl(item.getGroupShareUrl());
                    groupInviteHelper.setShareBean(shareBean);
                    groupInviteHelper.show(getSupportFragmentManager());
                } else {
                    WDToastUtils.show(GroupActivity.this, R.string.network_error_toast, Toast.LENGTH_SHORT);
                }
            }
        });
        // The invite listener is set before this check, so the button still responds when the
        // joined list is empty and the method returns early.
        List<GroupAdded> added = mData.getData().getJoinedBaotuanGroupList();
        if (added == null || added.size() == 0) {
            bindAddedEmpty();
            return;
        }
        tvGroupDesc.setVisibility(View.VISIBLE);
        // The server summary shows only when both totals reach their thresholds. With 120 groups
        // and 400 members the member check fails and the fixed text shows; with 100 groups and 500
        // members getJoinGeneralInfo shows.
        if (mData.getData().getTotalGroupAmount() < 100 || mData.getData().getTotalMemberAmount() < 500) {
            tvGroupDesc.setText("共享经验，抱团成长，邀请更多好友来参与吧");
        } else {
            tvGroupDesc.setText(mData.getData().getJoinGeneralInfo());
        }
        mAdapter.setGroupData(mData.getData());
    }

    /**
     * Hides the invite button and shows the create-group link, then shows either the recommend
     * list or the empty banner state.
     */
    private void bindRecommend() {
        btnGroup.setVisibility(View.GONE);
        tvCreateGroup.setVisibility(View.VISIBLE);
        tvCreateGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FellowshipStats.sendLogWithDescAndExtra(R.string.flurry_0503086, null, null);
                // The link reads mData at click time, so it passes the form id from the latest
                // fetch.
                NavigationHelper.openGroupCreateCondition(GroupActivity.this, mData.getData().getFormId());
            }
        });
        List<GroupRecommend> recommendGroups = mData.getData().getSugBaotuanGroupList();
        // A null or empty list enters the empty state. Because the flag is checked first, repeated
        // refreshes do not stack extra banners.
        if (recommendGroups == null || recommendGroups.size() == 0) {
            if (!isRecommendEmpty) {
                bindRecommendEmpty();
            }
            isRecommendEmpty = true;
            return;
        }
        if (isRecommendEmpty) {
            // Groups arrived after an empty load: the banner and empty view give way to the list.
            llContainer.removeViews(0, 2);
            rvList.setVisibility(View.VISIBLE);
            isRecommendEmpty = false;
        }
        tvGroupDesc.setVisibility(View.GONE);
        mAdapter.setGroupData(mData.getData());
    }

    @Override
    public void onRefresh() {
        // A swipe during a fetch is ignored. The running fetch's onFinished2 still clears the
        // spinner that this swipe started.
        if (isLoading) {
            return;
        }
        getDataFromServer(true);
    }

    @Override
    public void onReload() {
        super.onReload();
        if (isLoading) {
            return;
        }
        getDataFromServer(false);
    }

    /**
     * Converts dp to pixels by screen density and rounds to the nearest integer by adding 0.5
     * before truncating. For example, 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0, which casts to 5.
     */
    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
