/*
 * Shows one fellowship's detail screen as a single RecyclerView: a header, pinned top items, an
 * optional banner group row, a sort row and the paged post list, plus a footer action panel chosen
 * by the visitor's role. onCreate resolves the id and builds the views, adapter and page loader,
 * then starts the header and list requests together. Each request's onFinished2 sets its own
 * finish flag and calls dispatchNetworkStatus, which renders only once both flags are set. Later
 * pages are fetched from a cursor taken from the last loaded post. Holder actions, local
 * broadcasts and publish messages lead to server calls or to a full reload through onReload.
 */
package com.fenvolin.jalbelor.fellowship.fellowshipdetail.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenvolin.android.lib.wdutils.WDPreferenceUtils;
import com.fenvolin.android.lib.wdutils.WDToastUtils;
import com.fenvolin.lib.design.adapter.recycler.AbsAdapter;
import com.fenvolin.lib.design.adapter.recycler.holders.ItemViewHolder;
import com.fenvolin.lib.design.adapter.recycler.holders.creator.ViewHolderCreator;
import com.fenvolin.lib.design.utils.loader.page.OnPageLoaderListener;
import com.fenvolin.lib.design.utils.loader.page.PageLoader;
import com.fenvolin.lib.design.widget.BadgeView;
import com.fenvolin.jalbelor.base.ui.activity.BaseCompatActivity;
import com.fenvolin.jalbelor.base.util.LogModule;
import com.fenvolin.jalbelor.base.util.SendStatisticsLog;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.helpers.ShareDialogHelper;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.helpers.StatusChecks;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.model.FellowShipBlank;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.model.FellowShipDetailHeader;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.model.FellowShipDetailHeaderWrapper;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.model.FellowShipDetailItem;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.model.FellowShipDetailItemWrapper;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.model.FellowShipDetailTopItem;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.model.FellowShipGroupWrapper;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.model.FellowShipSort;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.model.IFellowShipDataItem;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.network.FellowShipApi;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.ui.holder.DetailBlankHolder;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.ui.holder.DetailGroupHolder;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.ui.holder.DetailHeaderHolder;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.ui.holder.DetailItemHolder;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.ui.holder.DetailSortHolder;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.ui.holder.DetailTopHolder;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.ui.menu.AdminActionPanel;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.ui.menu.BaseActionPanel;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.ui.menu.MemberActionPanel;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.ui.menu.MonitorActionPanel;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.widget.FooterLayout;
import com.fenvolin.jalbelor.fellowship.utils.BroadcastSender;
import com.fenvolin.jalbelor.fellowship.utils.FellowshipStats;
import com.fenvolin.jalbelor.fellowship.utils.FellowshipTracker;
import com.fenvolin.jalbelor.fellowship.view.BlankFooter;
import com.qualator.framework.Framework;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the PageLoader's listener, so swipe-to-refresh arrives in onRefresh, reaching the list
 * end arrives in onLoad, and reload requests arrive in onReload.
 */
public class FellowShipDetailActivity extends BaseCompatActivity implements OnPageLoaderListener {

    /**
     * Results of getDisplayStyle. The loading value means at least one of the two first-stage
     * requests has not finished, and dispatchNetworkStatus then does nothing.
     */
    private static final int DISPLAY_IS_LOADING = -1;
    private static final int DISPLAY_STYLE_NORMAL = 0;
    private static final int DISPLAY_STYLE_LIST_ERROR = 1;
    private static final int DISPLAY_STYLE_ERROR = 2;

    /**
     * View type codes returned by getViewTypeFor and turned back into holder classes by
     * getItemViewHolder; each code must stay distinct for that mapping to work.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_TOP = 1;
    private static final int TYPE_HEADER = 2;
    private static final int TYPE_GROUP = 3;
    private static final int TYPE_BLANK = 4;
    private static final int TYPE_SORT = 5;

    /**
     * Stays -1 when the intent carries neither a long extra nor a parseable string extra under
     * "orgId".
     */
    private long fellowshipId;
    RecyclerView rvFellowShipDetail;
    SwipeRefreshLayout srlFellowShipDetail;
    LinearLayout llFooter;
    private AbsAdapter<IFellowShipDataItem> mAdapter;
    private PageLoader mPageLoader;

    /**
     * Latest successful header response. It is only replaced when the response has data and a
     * visitor, so a failed refresh keeps the previous header.
     */
    private FellowShipDetailHeader headerData;
    /**
     * Posts of the current filter. It is replaced by each first-page response and appended to by
     * load-more, and it is the reference list that removeDuplication checks new pages against.
     */
    private List<FellowShipDetailItem> listData;
    private List<FellowShipDetailTopItem> topData;

    /**
     * Set by each request's onFinished2 whether it succeeded or failed; rendering waits until both
     * are true.
     */
    private boolean headerLoadFinish = false;
    private boolean listLoadFinish = false;

    /**
     * Empty means no error. A non-empty value raises a toast after a manual refresh and is the
     * text of the full error view.
     */
    private String headerErrorMsg;
    private String listErrorMsg;

    /**
     * Paging cursor: the update time and score of the last post loaded so far, passed to the next
     * list request. -1 asks for the first page.
     */
    private long lastTimeStamp = -1;
    private double lastScore = -1;

    private long serverTimeStampForResult = -1;
    /**
     * Set to true when filter 1 shows posts and to false when filter 1 comes back empty. While
     * true, the sort row stays in the list even when another filter returns nothing.
     */
    private boolean hasContentNomal = false;
    private FooterLayout mPageLoaderFooter;
    private BlankFooter blankFooter;

    /**
     * Filter key passed to every list request. It starts at 1, is replaced by "filter_click" and
     * is set back to 1 after a publish message. Only 1 and 2 change the blank-footer text.
     */
    private int mStatus = 1;
    /**
     * Rebuilt on every call to initHeaderAndFooter, so it always matches the current userStatus.
     */
    private BaseActionPanel userManager;

    /**
     * Derived in initHeaderAndFooter from the visitor's role, follow flag and group-join state. It
     * picks the panel class and decides whether the second menu item is shown.
     */
    private int userStatus;

    /**
     * Created on the first share tap that happens after the header has loaded, then reused.
     */
    private ShareDialogHelper mShareHelper;

    private LocalReceiver localReceiver;
    private DeleteReceiver deleteReceiver;
    private JoinReceiver joinReceiver;

    private IntentFilter intentFilter;
    private IntentFilter joinIntentFilter;
    private IntentFilter deleteIntentFilter;
    private LocalBroadcastManager localBroadcastManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order of the setup calls matters: the views must be found before the adapter is
        // attached to them, the page loader needs both the adapter and the views, and
        // getAllDataFromServer drives the loader's refresh state.
        super.onCreate(savedInstanceState);
        FellowshipTracker.logPageEnter("CommunityDetailPage");
        // The id may arrive as a long or as a string. A missing, empty or unparseable string
        // leaves -1.
        fellowshipId = getIntent().getLongExtra("orgId", -1L);
        if (fellowshipId == -1) {
            String orgId = getIntent().getStringExtra("orgId");
            if (!TextUtils.isEmpty(orgId)){
                try {
                    fellowshipId = Long.parseLong(orgId);
                }catch (Throwable e){
                    fellowshipId = -1L;
                }

            }
        }
        // resetAllData runs before the adapter exists, so here it only clears the fields.
        resetAllData();
        findView();
        initRecyclerAndAdapter();
        initPageLoader();
        getAllDataFromServer();
        // Three local receivers are registered. The first and third reload the whole page, and the
        // second records a group join. onDestroy unregisters all three.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        intentFilter = new IntentFilter();
        intentFilter.addAction("com.fenvolin.jalbelor.fellowship.fellowshipdetail.FellowshipDetailActivity");
        localReceiver = new LocalReceiver();
        localBroadcastManager.registerReceiver(localReceiver, intentFilter);

        joinIntentFilter =  new IntentFilter();
        joinIntentFilter.addAction("com.fenvolin.jalbelor.fellowship.groupapply");
        joinReceiver = new JoinReceiver();
        localBroadcastManager.registerReceiver(joinReceiver,joinIntentFilter);
        deleteIntentFilter = new IntentFilter();
        deleteIntentFilter.addAction("com.fenvolin.jalbelor.fellowship.deletepost");
        deleteReceiver =  new DeleteReceiver();
        localBroadcastManager.registerReceiver(deleteReceiver,deleteIntentFilter);
    }

    private void findView() {
        srlFellowShipDetail = findViewById(R.id.srl_fellowship_detail);
        rvFellowShipDetail = findViewById(R.id.rv_fellowship_detail);
        llFooter = findViewById(R.id.ll_footer);
    }

    /**
     * Requires headerData with a visitor, which getHeaderData guarantees before storing it. For
     * role 0 the result depends on the follow flag and the join state: for example, isFollow 1
     * with state 0 gives 2, and isFollow 0 with state -1 gives 5. A role or state outside the
     * values tested leaves userStatus at its previous value.
     */
    private void initHeaderAndFooter() {
        int role = headerData.getVisitor().getRole();
        int state = headerData.getJoinGroupInfo();
        int isFollow = headerData.getVisitor().getIsFollow();
        if (role == 0) {
            if (isFollow == 0) {
                if (state == -1) {
                    userStatus = 5;
                } else if (state == 0) {
                    userStatus = 0;
                } else if (state == 1) {
                    userStatus = 1;
                }
            } else {
                if (state == -1) {
                    userStatus = 4;
                } else if (state == 0) {
                    userStatus = 2;
                } else if (state == 1) {
                    userStatus = 3;
                }
            }
        } else if (role == 1) {
            if (state == -1) {
                userStatus = 9;
            } else if (state == 0) {
                userStatus = 11;
            } else {
                userStatus = 7;
            }
        } else if (role == 2) {
            if (state == -1) {
                userStatus = 8;
            } else if (state == 0) {
                userStatus = 10;
            } else {
                userStatus = 6;
            }
        }
        // The group id defaults to -1 when the header has no group info, and the panel receives
        // that value.
        int gid = -1;
        if (headerData != null && headerData.getGroupInfo() != null) {
            gid = headerData.getGroupInfo().getImGid();
        }
        // The status sets match the role branches above: 6, 8 and 10 come only from role 2 and get
        // the admin panel, 7, 9 and 11 come only from role 1 and get the monitor panel, and role
        // 0's statuses get the member panel.
        if (userStatus == 8 || userStatus == 6 || userStatus == 10) {
            userManager = new AdminActionPanel(this, fellowshipId, headerData.getVisitor().getRole(), gid, userStatus);
        } else if (userStatus == 9 || userStatus == 7 || userStatus == 11) {
            userManager = new MonitorActionPanel(this, fellowshipId, headerData.getVisitor().getRole(), gid, userStatus);
        } else {
            userManager = new MemberActionPanel(this, fellowshipId, headerData.getVisitor().getRole(), gid, userStatus);
        }
        // "source_for_publish_post" is the same source that handleMessage matches, so publishing a
        // post from this panel brings the page back to filter 1 and reloads it.
        userManager.setPageInfo(getCurPageAlias(), "source_for_publish_post");
        if (headerData != null && headerData.getOrgDetail() != null) {
            userManager.setPageCode(headerData.getOrgDetail().getH5PostCreateUrl());
        }
        // When the panel reports true, the local follow flag is cleared, the header button shows
        // the unfollowed state, and this method runs again so the status and the panel are
        // recomputed.
        userManager.setFollowChangeListener(new BaseActionPanel.OnFollowChangeListener() {
            @Override
            public void onResult(boolean isFollowed) {
                if (isFollowed) {
                    headerData.getVisitor().setIsFollow(0);
                    setFollowButtonStatus(false);
                    initHeaderAndFooter();
                }
            }
        });
        // The badge is looked up inside llFooter after bindViews has filled it.
        // supportInvalidateOptionsMenu rebuilds the menu so it reflects the new userStatus.
        userManager.bindViews(llFooter);
        initRedPoint();
        supportInvalidateOptionsMenu();
    }

    /**
     * The unread badge shows only when the visitor has joined the group (join state 1) and the
     * count is above zero. For example, 3 unread messages show "3", and 0 hides the badge.
     */
    private void initRedPoint() {
        BadgeView bvUnreadCount = llFooter.findViewById(R.id.bv_unread_count);
        if (headerData != null && headerData.getJoinGroupInfo() == 1 && headerData.getGroupUnReadMsg() > 0) {
            bvUnreadCount.setVisibility(View.VISIBLE);
            bvUnreadCount.setText(String.valueOf(headerData.getGroupUnReadMsg()));
        }else {
            bvUnreadCount.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The share item is always present. Tapping it before the header has loaded does nothing,
        // because the helper can only be built from headerData.
        MenuItem item = menu.add("分享");
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (mShareHelper == null && headerData != null) {
                    mShareHelper = new ShareDialogHelper(FellowShipDetailActivity.this, headerData);
                }
                if (mShareHelper != null) {
                    mShareHelper.show();
                }
                return false;
            }
        });
        // The second item is added only for statuses that StatusChecks accepts, and it opens the
        // current panel's action sheet. Because userManager is set whenever the header renders,
        // this item appears only after initHeaderAndFooter has run.
        if (StatusChecks.isVisibleState(userStatus) || StatusChecks.isEndedState(userStatus)) {
            item = menu.add("取消关注");
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
            item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    userManager.showActionSheet();
                    return false;
                }
            });
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * First load and full reload: shows the blocking loading view and starts both requests with
     * isManuallyRefresh false, so the swipe indicator is not reset and no error toast is raised.
     */
    private void getAllDataFromServer() {
        showLoading("加载中", true, true);
        mPageLoader.setRefreshing(0);

        getHeaderData(false);
        getListData(-1, -1, mStatus,false);
    }

    /**
     * Resets the flags, error messages and cursor but keeps headerData and listData. A failed part
     * therefore still renders the previous data, followed by an error toast.
     */
    private void getAllDataByRefresh() {
        listErrorMsg = "";
        headerErrorMsg = "";
        headerLoadFinish = false;
        listLoadFinish = false;
        lastTimeStamp = -1;
        lastScore = -1;

        getHeaderData(true);
        getListData(-1, -1, mStatus,true);
    }

    /**
     * The response is ignored unless it has data and a visitor. On a first load that leaves
     * headerData null, which getDisplayStyle turns into the full error view.
     */
    private void getHeaderData(final boolean isManuallyRefresh) {
        FellowShipApi.getFellowShipDetailHeader(fellowshipId, new FellowShipApi.ResultCallback<FellowShipDetailHeaderWrapper>() {
            @Override
            public void onSuccess2(FellowShipDetailHeaderWrapper fellowShipDetailHeaderWrapper) {
                if (fellowShipDetailHeaderWrapper != null && fellowShipDetailHeaderWrapper.getData() != null && fellowShipDetailHeaderWrapper.getData().getVisitor() != null) {
                    serverTimeStampForResult = fellowShipDetailHeaderWrapper.getCurrentTime();
                    // Stores the server's current time under the fellowship id in the
                    // "sp_followed_org" preferences.
                    setLocalFollowedDatas(fellowshipId, String.valueOf(serverTimeStampForResult));
                    headerData = fellowShipDetailHeaderWrapper.getData();
                    if (getTopbar() != null && headerData.getOrgDetail() != null && !TextUtils.isEmpty(headerData.getOrgDetail().getName())) {
                        getTopbar().setTitle(headerData.getOrgDetail().getName());
                    }
                    // topData keeps its old value when the response has no top content.
                    if (headerData.getTopContent() != null) {
                        topData = headerData.getTopContent();
                    }

                }
            }

            @Override
            public void onFail2(String msg) {
                headerErrorMsg = msg;
            }

            @Override
            public void onFinished2() {
                headerLoadFinish = true;
                dispatchNetworkStatus(isManuallyRefresh);
            }
        });
    }

    /**
     * The parameters shadow the cursor fields, so the callback writes the fields through the outer
     * instance. An empty page replaces listData with the empty list and leaves the cursor at its
     * reset value of -1.
     */
    private void getListData(long lastTimeStamp, double score, int status,final boolean isManuallyRefresh) {
        FellowShipApi.getFellowShipDetailItems(fellowshipId, lastTimeStamp, score, status,new FellowShipApi.ResultCallback<FellowShipDetailItemWrapper>() {
            @Override
            public void onSuccess2(FellowShipDetailItemWrapper fellowShipDetailItemWrapper) {
                if (fellowShipDetailItemWrapper != null && fellowShipDetailItemWrapper.getData() != null && fellowShipDetailItemWrapper.getData().getList() != null) {
                    listData = fellowShipDetailItemWrapper.getData().getList();
                    if (fellowShipDetailItemWrapper.getData().getList().size() > 0) {
                        // The cursor is taken from the page's last item. For example, a last post
                        // with update time 1700 and score 4.5 makes the next request start from
                        // 1700 and 4.5.
                        FellowShipDetailActivity.this.lastTimeStamp = fellowShipDetailItemWrapper.getData().getList().get(fellowShipDetailItemWrapper.getData().getList().size() - 1).getGmtUpdate();
                        FellowShipDetailActivity.this.lastScore = fellowShipDetailItemWrapper.getData().getList().get(fellowShipDetailItemWrapper.getData().getList().size() - 1).getScore();
                    }
                }
            }

            @Override
            public void onFail2(String msg) {
                listErrorMsg = msg;
            }

            @Override
            public void onFinished2() {
                listLoadFinish = true;
                dispatchNetworkStatus(isManuallyRefresh);
            }
        });
    }

    /**
     * Load-more reports to the loader with 0 for an empty or missing page, 1 for a page with items
     * and -1 on failure. onFinished2 is left empty, so the first-stage flags and the rendering are
     * untouched.
     */
    private void getListDataByLoadMore(long lastTimeStamp, double score, int status) {
        FellowShipApi.getFellowShipDetailItems(fellowshipId, lastTimeStamp, score, status, new FellowShipApi.ResultCallback<FellowShipDetailItemWrapper>() {
            @Override
            public void onSuccess2(FellowShipDetailItemWrapper fellowShipDetailItemWrapper) {
                if (fellowShipDetailItemWrapper == null || fellowShipDetailItemWrapper.getData() == null
                        || fellowShipDetailItemWrapper.getData().getList() == null || fellowShipDetailItemWrapper.getData().getList().size() == 0) {
                    mPageLoader.setLoading(0);
                    return;
                }
                mPageLoader.setLoading(1);
                List<FellowShipDetailItem> loadMoreDatas = fellowShipDetailItemWrapper.getData().getList();
                // The cursor moves to the page's last item, even when it is a duplicate, so the
                // next load continues after this page.
                FellowShipDetailActivity.this.lastTimeStamp = loadMoreDatas.get(loadMoreDatas.size() - 1).getGmtUpdate();
                FellowShipDetailActivity.this.lastScore = loadMoreDatas.get(loadMoreDatas.size() - 1).getScore();

                // If every item in the page is a duplicate, nothing is appended.
                removeDuplication(listData, loadMoreDatas);

                // Appends to both listData and the adapter's list. listData has to grow as well,
                // so the next removeDuplication also checks against this page.
                if (loadMoreDatas.size() > 0 && mAdapter != null && mAdapter.getDataSet() != null && listData != null) {
                    listData.addAll(loadMoreDatas);
                    mAdapter.getDataSet().addAll(loadMoreDatas);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail2(String msg) {
                mPageLoader.setLoading(-1);
                WDToastUtils.show(Framework.appContext(), R.string.network_error_toast);
            }

            @Override
            public void onFinished2() {
            }
        });
    }

    /**
     * A missing header wins over a missing list: if both are missing the full error view is shown,
     * while a header without a list shows the header alone.
     */
    private int getDisplayStyle() {
        if (headerLoadFinish && listLoadFinish) {
            if (headerData == null) {
                return DISPLAY_STYLE_ERROR;
            } else if (listData == null) {
                return DISPLAY_STYLE_LIST_ERROR;
            } else {
                return DISPLAY_STYLE_NORMAL;
            }
        }
        return DISPLAY_IS_LOADING;
    }

    /**
     * Called by both first-stage callbacks. The earlier one returns here, so the page is built
     * once, after the later one.
     */
    private void dispatchNetworkStatus(boolean isManuallyRefresh) {
        int displayStatus = getDisplayStyle();

        if (displayStatus == DISPLAY_IS_LOADING) {
            return;
        }

        hideLoading();
        if (isManuallyRefresh) {
            mPageLoader.setRefreshing(0);
        }

        // The list is rebuilt in a fixed order: header at 0, then pinned items, the banner group,
        // the sort row and the posts. For example, 2 pinned items, banners and 5 posts give 1 + 2
        // + 1 + 1 + 5 = 10 entries.
        if (displayStatus == DISPLAY_STYLE_NORMAL) {
            initHeaderAndFooter();
            mAdapter.getDataSet().clear();
            mAdapter.getDataSet().add(0, headerData);
            if (topData != null && topData.size() > 0) {
                mAdapter.getDataSet().addAll(topData);
            }

            if (headerData != null && headerData.getBanners() != null && headerData.getBanners().size() > 0) {
                FellowShipGroupWrapper wrapper = new FellowShipGroupWrapper(fellowshipId, headerData.getBanners());
                mAdapter.getDataSet().add(wrapper);
            }
            // The sort row appears when there are posts, or when filter 1 had posts earlier.
            if ((listData != null && listData.size() > 0) || hasContentNomal) {
                FellowShipSort sort = new FellowShipSort(fellowshipId);
                sort.setCurrentStatus(mStatus);
                mAdapter.getDataSet().add(sort);
            }
            mAdapter.getDataSet().addAll(listData);
            mAdapter.notifyDataSetChanged();

            // Errors are only toasted after a manual refresh. On a first load, an error in one
            // part with data present for both still renders normally without a toast.
            if (isManuallyRefresh && (!TextUtils.isEmpty(headerErrorMsg) || !TextUtils.isEmpty(listErrorMsg))) {
                WDToastUtils.show(Framework.appContext(), R.string.network_error_toast);
            }

            // When the list holds nothing beyond fixed rows, the loader footer is hidden and the
            // blank footer is shown, with text chosen by the filter.
            if (shouldShowBlank()) {
                if (mPageLoaderFooter != null) {
                    mPageLoaderFooter.hideFooter();
                }
                if (mStatus == 1) {
                    hasContentNomal = false;
                }

                boolean hasShow = false;

                // Checks every footer for a BlankFooter, because initPageLoader has already
                // attached one; without this check a second copy would be added after it is
                // removed and shown again.
                for (int i = 0; i < mAdapter.getAttachment().getFooterCount(); i++) {
                    if (mAdapter.getAttachment().getFooter(i) instanceof BlankFooter) {
                        hasShow = true;
                    }
                }

                if (!hasShow){
                    mAdapter.getAttachment().addFooter(blankFooter);
                }

                if (mStatus == 1){
                    blankFooter.setText("还没有帖子");
                }else if (mStatus == 2){
                    blankFooter.setText("还没有精选的帖子");
                }
                blankFooter.setVisible(true);
                mAdapter.notifyDataSetChanged();
            } else {
                if (mStatus == 1){
                    hasContentNomal = true;
                }
                mAdapter.getAttachment().removeFooter(blankFooter);
            }

        } else if (displayStatus == DISPLAY_STYLE_LIST_ERROR) {
            // Header-only view, used when the list request produced no list; the toast is raised
            // on every path into this branch.
            initHeaderAndFooter();
            mAdapter.getDataSet().clear();
            mAdapter.getDataSet().add(0, headerData);
            mAdapter.notifyDataSetChanged();
            WDToastUtils.show(Framework.appContext(), R.string.network_error_toast);
        } else if (displayStatus == DISPLAY_STYLE_ERROR) {
            // Shows the header's error first and falls back to the list's error.
            showError(TextUtils.isEmpty(headerErrorMsg) ? listErrorMsg : headerErrorMsg);
        }
    }

    /**
     * Works on a copy so the adapter's list is untouched. The first sort row is removed, and under
     * filter 2 the pinned items are removed too. A size of 1 means only the header is left, and 2
     * counts as blank only when banners exist. Example: filter 2 with header, two pinned items,
     * banners and sort reduces to header plus banner, which is blank; under filter 1 the pinned
     * items stay, so the same list is not blank.
     */
    private boolean shouldShowBlank(){
        List<IFellowShipDataItem> list = new ArrayList<>();
        list.addAll(mAdapter.getDataSet());
        int sortIndex=-1;
        for (int i=0;i<list.size();i++){
            if (list.get(i) instanceof FellowShipSort){
                sortIndex = i;
                break;
            }
        }
        if (sortIndex!=-1){
            list.remove(sortIndex);
        }

        if (mStatus == 2){
            List<IFellowShipDataItem> topdata = new ArrayList<>();
            for (IFellowShipDataItem item : list){
                if (item instanceof FellowShipDetailTopItem){
                    topdata.add(item);
                }
            }
            list.removeAll(topdata);
        }

        if (list.size()==2){
            if (headerData != null && headerData.getBanners() != null && headerData.getBanners().size() > 0) {
               return true;
            }
        }
        return list.size()==1;

    }

    /**
     * Does not touch topData, hasContentNomal or mStatus, so the filter and the pinned items
     * survive a reload until new data replaces them.
     */
    private void resetAllData() {
        headerData = null;
        listData = null;
        headerLoadFinish = false;
        listLoadFinish = false;
        headerErrorMsg = "";
        listErrorMsg = "";
        lastTimeStamp = -1;
        lastScore = -1;
        if (mAdapter != null && mAdapter.getDataSet() != null) {
            mAdapter.getDataSet().clear();
        }
    }

    /**
     * Any item that is not one of the recognised row classes is shown with DetailItemHolder.
     */
    private void initRecyclerAndAdapter() {
        mAdapter = new AbsAdapter<>(this, new ViewHolderCreator<IFellowShipDataItem>() {
            @Override
            public int getItemViewType(int position, IFellowShipDataItem item) {
                return getViewTypeFor(position, item);
            }

            public int getViewTypeFor(int position, IFellowShipDataItem dataItem) {
                if (dataItem instanceof FellowShipDetailHeader) {
                    // 头部
                    return TYPE_HEADER;
                } else if (dataItem instanceof FellowShipDetailTopItem) {
                    // 置顶
                    return TYPE_TOP;
                } else if (dataItem instanceof FellowShipBlank) {
                    return TYPE_BLANK;
                } else if (dataItem instanceof FellowShipGroupWrapper) {
                    // 群
                    return TYPE_GROUP;
                }else if (dataItem instanceof FellowShipSort) {
                    return TYPE_SORT;
                } else {
                    // 帖子列表
                    return TYPE_ITEM;
                }
            }

            @Override
            public Class<? extends ItemViewHolder<? extends IFellowShipDataItem>> getItemViewHolder(int type) {
                if (type == TYPE_TOP) {
                    return DetailTopHolder.class;
                } else if (type == TYPE_HEADER) {
                    return DetailHeaderHolder.class;
                } else if (type == TYPE_BLANK) {
                    return DetailBlankHolder.class;
                } else if (type == TYPE_GROUP) {
                    return DetailGroupHolder.class;
                } else if (type == TYPE_SORT) {
                    return DetailSortHolder.class;
                } else {
                    return DetailItemHolder.class;
                }
            }
        }
        );

        // Messages from the holders. Every action reads "id" and "isSet" from the bundle, though
        // the follow and filter actions do not use them. obj and itemPosition identify the row to
        // update once the server answers.
        mAdapter.setMessageHandler(new AbsAdapter.MessageHandler() {

            @Override
            public void handlerMessage(String action, final int itemPosition, final Object obj, Bundle data) {
                final long id = data.getLong("id");
                final boolean isSet = data.getBoolean("isSet");
                if ("set_good_click".equals(action)) {
                    if (isSet) {
                        SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP,
                                getString(R.string.flurry_0503045, "精选"), String.valueOf(id), null);
                    } else {
                        SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP,
                                getString(R.string.flurry_0503045, "取消精选"), String.valueOf(id), null);
                    }
                    // The featured action sends 1 or -1 to manageArticle. Pinning uses 3 or -3 and
                    // blocking uses 2 or -2.
                    FellowShipApi.manageArticle(id, isSet ? 1 : -1, new FellowShipApi.ResultCallback() {
                        @Override
                        public void onSuccess2(Object object) {
                            // The success payload is cast to String before it is handed to the
                            // result method.
                            onGoodResult((String) object);
                        }

                        public void onGoodResult(String msg) {
                            if (obj instanceof FellowShipDetailItem) {
                                ((FellowShipDetailItem) obj).setStatus(isSet ? 2 : 1);
                                if (isSet) {
                                    WDToastUtils.show(FellowShipDetailActivity.this, "已精选");
                                }
                                mAdapter.notifyItemChanged(itemPosition);
                            }
                        }

                        @Override
                        public void onFail2(String msg) {
                            WDToastUtils.show(Framework.appContext(), msg);
                        }

                        @Override
                        public void onFinished2() {

                        }
                    });
                } else if ("set_up_click".equals(action)) {
                    if (isSet) {
                        SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP,
                                getString(R.string.flurry_0503045, "置顶"), String.valueOf(id), null);
                    } else {
                        SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP,
                                getString(R.string.flurry_0503045, "取消置顶"), String.valueOf(id), null);
                    }
                    final String title = data.getString("title");
                    FellowShipApi.manageArticle(id, isSet ? 3 : -3, new FellowShipApi.ResultCallback() {
                        @Override
                        public void onSuccess2(Object object) {
                            onTopResult((String) object);
                        }

                        public void onTopResult(String msg) {
                            if (obj instanceof FellowShipDetailItem) {
                                ((FellowShipDetailItem) obj).setUp(isSet ? 1 : 0);
                                if (isSet) {
                                    WDToastUtils.show(FellowShipDetailActivity.this, "已置顶");
                                }
                                // The insert index is computed before any change. Nothing is
                                // inserted when the title is empty or when
                                // getInsertTopItemPosition returns -1.
                                int insertPos = getInsertTopItemPosition();
                                if (!TextUtils.isEmpty(title) && isSet && insertPos != -1) {
                                    FellowShipDetailTopItem topItem = new FellowShipDetailTopItem();
                                    topItem.setId(id);
                                    topItem.setTitle(title);
                                    mAdapter.getDataSet().add(insertPos, topItem);
                                }
                                // Unpinning removes only the first pinned row whose id matches.
                                if (!isSet) {
                                    //取消置顶，刷新界面
                                    List<IFellowShipDataItem> dataList = mAdapter.getDataSet();
                                    int removeIndex = -1;
                                    for (int i = 0; i < dataList.size(); i++) {
                                        if (dataList.get(i) instanceof FellowShipDetailTopItem) {
                                            FellowShipDetailTopItem topItem = (FellowShipDetailTopItem) dataList.get(i);
                                            if (topItem.getId() == id) {
                                                removeIndex = i;
                                                break;
                                            }
                                        }
                                    }
                                    if (removeIndex != -1) {
                                        mAdapter.getDataSet().remove(removeIndex);
                                    }
                                }
                                // The whole list is refreshed because a row may have been inserted
                                // or removed, which shifts every position after it.
                                mAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onFail2(String msg) {
                            WDToastUtils.show(Framework.appContext(), msg);
                        }

                        @Override
                        public void onFinished2() {

                        }
                    });
                } else if ("set_shield_click".equals(action)) {
                    if (isSet) {
                        SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP,
                                getString(R.string.flurry_0503045, "屏蔽"), String.valueOf(id), null);
                    } else {
                        SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP,
                                getString(R.string.flurry_0503045, "取消屏蔽"), String.valueOf(id), null);
                    }
                    FellowShipApi.manageArticle(id, isSet ? 2 : -2, new FellowShipApi.ResultCallback() {
                        @Override
                        public void onSuccess2(Object object) {
                            onShieldResult((String) object);
                        }

                        public void onShieldResult(String msg) {
                            if (obj instanceof FellowShipDetailItem) {
                                ((FellowShipDetailItem) obj).setStatus(isSet ? -1 : 1);
                                if (isSet) {
                                    WDToastUtils.show(FellowShipDetailActivity.this, "已屏蔽");
                                }
                                mAdapter.notifyItemChanged(itemPosition);
                            }
                        }

                        @Override
                        public void onFail2(String msg) {
                            WDToastUtils.show(Framework.appContext(), msg);
                        }

                        @Override
                        public void onFinished2() {

                        }
                    });
                } else if ("follow_click".equals(action)) {
                    // Uses a separate API class. On success the follow flag is set to 1, the
                    // header button is updated, other screens are told to refresh, and the panel
                    // is rebuilt so userStatus reflects the follow. On error the button returns to
                    // the unfollowed state.
                    com.fenvolin.jalbelor.fellowship.network.FellowShipApi.followOrg(fellowshipId, new com.fenvolin.jalbelor.fellowship.network.FellowShipApi.DataCallback<String>() {
                        @Override
                        public void onSuccess(String data) {
                            headerData.getVisitor().setIsFollow(1);
                            setFollowButtonStatus(true);
                            BroadcastSender.sendRefreshBroadcast();
                            initHeaderAndFooter();
                        }

                        @Override
                        public void onError(String msg) {
                            WDToastUtils.show(Framework.appContext(), msg);
                            setFollowButtonStatus(false);
                        }
                    });
                } else if ("set_allow_click".equals(action)) {
                    // Review uses auditArticle: approving sets status 1 and rejecting sets -1, the
                    // same value that blocking uses.
                    FellowShipApi.auditArticle(id, isSet ? 1 : -1, new FellowShipApi.ResultCallback() {
                        @Override
                        public void onSuccess2(Object object) {
                            onAllowResult((String) object);
                        }

                        public void onAllowResult(String msg) {
                            if (obj instanceof FellowShipDetailItem) {
                                if (isSet) {
                                    ((FellowShipDetailItem) obj).setStatus(1);
                                    WDToastUtils.show(FellowShipDetailActivity.this, "已通过");
                                } else {
                                    ((FellowShipDetailItem) obj).setStatus(-1);
                                    WDToastUtils.show(FellowShipDetailActivity.this, "已屏蔽");
                                }
                                mAdapter.notifyItemChanged(itemPosition);
                            }
                        }

                        @Override
                        public void onFail2(String msg) {
                            WDToastUtils.show(Framework.appContext(), msg);
                        }

                        @Override
                        public void onFinished2() {

                        }
                    });
                } else if ("filter_click".equals(action)) {
                    // The new filter is kept in mStatus, and the full reload then requests the
                    // first page of that filter.
                    mStatus = data.getInt("filter_key");
                    if (mStatus == 1){
                        FellowshipStats.sendLogWithDescAndExtra(R.string.flurry_0503116,String.valueOf(fellowshipId),null);
                    }else if (mStatus == 2){
                        FellowshipStats.sendLogWithDescAndExtra(R.string.flurry_0503115,String.valueOf(fellowshipId),null);
                    }
                    onReload();
                }
            }
        });
        rvFellowShipDetail.setLayoutManager(new LinearLayoutManager(this));
        rvFellowShipDetail.setAdapter(mAdapter);
    }

    private void initPageLoader() {
        // The blank footer is attached at once but starts hidden. dispatchNetworkStatus later
        // shows it, hides it or detaches it.
        mPageLoaderFooter = new FooterLayout(this, mAdapter);

        mPageLoader = PageLoader
                .newBuilder(rvFellowShipDetail)
                .setRefreshView(srlFellowShipDetail)
                .setOnPageLoaderListener(this)
                .setFooterView(mPageLoaderFooter)
                .build();

        blankFooter = new BlankFooter(this,rvFellowShipDetail);
        blankFooter.setText("还没有帖子");
        mAdapter.getAttachment().addFooter(blankFooter);
        blankFooter.setVisible(false);
    }

    @Override
    public void onRefresh() {
        // A swipe is ignored while either first-stage request is still running.
        if (getDisplayStyle() == DISPLAY_IS_LOADING) {
            return;
        }
        getAllDataByRefresh();
    }

    @Override
    public void onLoad(int loadType) {
        // Continues from the cursor left by the last page under the current filter; loadType is
        // not used.
        getListDataByLoadMore(lastTimeStamp, lastScore, mStatus);
    }

    @Override
    public void onReload() {
        super.onReload();
        // Clears the data and the adapter, then loads both parts from scratch with the blocking
        // loading view.
        resetAllData();
        getAllDataFromServer();
    }

    /**
     * Edits loadMores in place. It returns early when either list is null, for example when the
     * first page failed. It removes items whose id repeats earlier in the same page, then items
     * whose id already appears in the loaded list. Example: loaded ids [5, 4] and a page with ids
     * [4, 3, 2] leave [3, 2].
     */
    private void removeDuplication(List<FellowShipDetailItem> listsBeforeRefresh, List<FellowShipDetailItem> loadMores) {
        if (listsBeforeRefresh == null || loadMores == null) {
            return;
        }
        List<FellowShipDetailItem> removeDups = new ArrayList<>();
        Map<Long, FellowShipDetailItem> map = new HashMap<>();
        for (FellowShipDetailItem loadMore : loadMores) {
            if (!map.containsKey(loadMore.getId())) {
                map.put(loadMore.getId(), loadMore);
            } else {
                removeDups.add(loadMore);
            }
        }
        loadMores.removeAll(removeDups);
        removeDups.clear();
        for (int i = 0; i < listsBeforeRefresh.size(); i++) {
            for (int j = 0; j < loadMores.size(); j++) {
                if (listsBeforeRefresh.get(i).getId() == loadMores.get(j).getId()) {
                    removeDups.add(loadMores.get(j));
                }
            }
        }
        if (removeDups.size() > 0) {
            loadMores.removeAll(removeDups);
        }

    }

    /**
     * The time is saved only when the preferences file can be obtained.
     */
    private void setLocalFollowedDatas(final long orgId, final String timeStamp) {
        if (TextUtils.isEmpty(timeStamp)) {
            return;
        }
        if (WDPreferenceUtils.getSharedPreference(FellowShipDetailActivity.this, "sp_followed_org") != null) {
            WDPreferenceUtils.saveString(FellowShipDetailActivity.this, "sp_followed_org", String.valueOf(orgId), timeStamp);
        }

    }

    private void setFollowButtonStatus(boolean isFollowed) {
        // Finds the header's view at adapter position 0. When the header is not laid out, for
        // example after scrolling away, this method changes nothing.
        View v = rvFellowShipDetail.getLayoutManager().findViewByPosition(0);
        if (v != null) {
            Button btnFollow = v.findViewById(R.id.btn_follow);
            TextView tvFollowed = v.findViewById(R.id.tv_followed);
            ProgressBar pbFollowing = v.findViewById(R.id.pb_following);
            FrameLayout flProgressBar = v.findViewById(R.id.fl_progress_container);

            // The progress views are hidden in both branches; only one of the follow button and
            // the followed label is shown.
            pbFollowing.setVisibility(View.GONE);
            flProgressBar.setVisibility(View.GONE);

            if (isFollowed) {
                btnFollow.setVisibility(View.GONE);
                tvFollowed.setVisibility(View.VISIBLE);
            } else {
                btnFollow.setVisibility(View.VISIBLE);
                tvFollowed.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void handleMessage(Intent msg) {
        super.handleMessage(msg);
        if (msg == null) {
            return;
        }

        String source = msg.getStringExtra("source");
        msg.getStringExtra("data");

        // Only the publish source listed here has an effect: it switches to filter 1 and reloads.
        // Other messages only reach the base class.
        if ("source_for_publish_post".equals(source)) {
            mStatus = 1;
            onReload();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the three receivers from onCreate before the base class tears down.
        localBroadcastManager.unregisterReceiver(localReceiver);
        localBroadcastManager.unregisterReceiver(joinReceiver);
        localBroadcastManager.unregisterReceiver(deleteReceiver);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sends the view statistic with the fellowship id on every resume, not only the first one.
        FellowshipStats.sendLogWithDescAndExtra(R.string.flurry_0503055,String.valueOf(fellowshipId),null);
    }

    /**
     * Finds the index just after the first run of pinned items. With no pinned items it returns 1,
     * just after the header. Example: header, top, top, banner gives 3. When a pinned item is the
     * last row of the list, no later row follows it and the result is -1, so no row is inserted.
     */
    private int getInsertTopItemPosition() {
        int result = 1;
        List<IFellowShipDataItem> dataSet = mAdapter.getDataSet();
        boolean hasTopItem = false;
        for (int i = 0; i < dataSet.size(); i++) {
            IFellowShipDataItem item = dataSet.get(i);
            if (item instanceof FellowShipDetailTopItem) {
                hasTopItem = true;
            }
            if (i > 0 && !(item instanceof FellowShipDetailTopItem)
                    && dataSet.get(i - 1) instanceof FellowShipDetailTopItem) {
                result = i;
                break;
            } else {
                result = -1;
            }
        }
        if (!hasTopItem) {
            result = 1;
        }
        return result;
    }

    /**
     * A deleted post can leave the list, cursor and counts stale, so the whole page is reloaded.
     */
    private class DeleteReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            if (mAdapter == null){
                return;
            }
            if (intent == null){
                return;
            }
            FellowShipDetailActivity.this.onReload();
        }
    }

    /**
     * A join broadcast with a group id other than -1 records that id and join state 1 on the
     * current header, creating the group info if it is missing. The footer panel and the badge are
     * then rebuilt. The id is narrowed to int for setImGid, and any exception from the rebuild is
     * swallowed.
     */
    private class JoinReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            long gid = (long)bundle.get("imGid");
            if (gid == -1){
                return;
            }
            if (headerData == null){
                return;
            }
            if (headerData.getGroupInfo()==null){
                FellowShipDetailHeader.GroupInfoBean groupInfoBean = new FellowShipDetailHeader.GroupInfoBean();
                headerData.setGroupInfo(groupInfoBean);
            }
            headerData.getGroupInfo().setImGid((int)gid);
            headerData.setJoinGroupInfo(1);

            try{
                initHeaderAndFooter();
            }catch (Throwable e){

            }
        }
    }
    /**
     * Any broadcast with this action reloads the whole page, once the adapter exists.
     */
    private class LocalReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null){
                return;
            }
            if (mAdapter == null){
                return;
            }
            onReload();
        }
    }

}
