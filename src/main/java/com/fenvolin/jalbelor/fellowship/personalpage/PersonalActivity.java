/*
 * Shows one visitor's profile page: a header with user info above a list of that visitor's posts,
 * with pull-to-refresh and paging on scroll. Start, refresh and reload each fire two parallel
 * hermes requests, org.user.baseinfo for the header and org.article.mine.list for the first page,
 * and each request sets a flag that its onFinished clears. onFetchFinished hides loading and stops
 * the spinner only once both flags are clear. Later pages use the last post's gmtCreate as the
 * query cursor and are appended through the adapter. Two footers show either a no-posts text or an
 * end-of-list marker.
 */
package com.fenvolin.jalbelor.fellowship.personalpage;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.fenvolin.android.lib.wdutils.WDToastUtils;
import com.fenvolin.jalbelor.base.ui.activity.BaseCompatActivity;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.personalpage.holder.PersonalInfoHeader;
import com.fenvolin.jalbelor.fellowship.personalpage.model.PersonalPostData;
import com.fenvolin.jalbelor.fellowship.personalpage.model.UserInfo;
import com.fenvolin.jalbelor.fellowship.utils.FellowshipTracker;
import com.fenvolin.jalbelor.fellowship.view.BlankFooter;
import com.fenvolin.jalbelor.fellowship.view.NoMoreFooter;
import com.fenvolin.jalbelor.network.ApiExecManager;
import com.fenvolin.jalbelor.network.Callback;
import com.fenvolin.jalbelor.network.api.IRequestError;
import com.qualator.framework.Framework;

import java.util.HashMap;

public class PersonalActivity extends BaseCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    private PersonalInfoHeader mPersonalHeader;

    private BlankFooter mBlankFooter;
    private NoMoreFooter mNoMoreFooter;

    private PersonalPostAdapter mAdapter;

    private boolean isFetchingMore;//标记当前是否有动作在加载更多
    /**
     * isFetchingPosts and isFetchingUserInfo together gate onFetchFinished; isFetchingPosts also
     * blocks paging while the first page is loading.
     */
    private boolean isFetchingPosts;
    private boolean isFetchingUserInfo;

    @BindView(R.id.rv_personal_page)
    RecyclerView mRecycler;
    @BindView(R.id.srl_personal_refresh)
    SwipeRefreshLayout mRefresher;

    /**
     * Set to true at the start of each first-page load and then taken from the server's hasMore
     * flag; paging only runs while it is true.
     */
    private boolean mHasMore;
    /**
     * Visitor whose page is shown; 0 when no usable id came in the intent.
     */
    private long mVisitorId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id may arrive under the key visitorId either as a string or as a long.
        Bundle extra = getIntent().getExtras();
        if (extra != null) {

            String visAsStr = extra.getString("visitorId");

            // An empty or missing string falls back to the long extra, which Bundle returns as 0
            // when absent.
            if (TextUtils.isEmpty(visAsStr)) {
                mVisitorId = extra.getLong("visitorId");
            } else {
                // For example "123" gives 123, while "abc" throws, is logged, and leaves the id at
                // 0.
                try {
                    mVisitorId = Long.valueOf(visAsStr);
                } catch (Exception e) {
                    mVisitorId = 0;
                    FellowshipTracker.getLogger().e(e);
                }
            }

        }
        // Views must exist before the fetches, since both callbacks write to the header, the
        // adapter and the footers.
        initViews();
        showLoading(null, false, true);
        fetchUserInfo();
        fetchPostFeedInfo();

    }

    private void initViews() {

        mRefresher.setDistanceToTriggerSync(300);//手指滑动距离
        mRefresher.setColorSchemeColors(Color.parseColor("#C60A1E"));
        mRefresher.setOnRefreshListener(this);

        final LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecycler.setLayoutManager(manager);

        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {//滚动停止时加载更多
                super.onScrollStateChanged(recyclerView, newState);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Footers are not counted, so with 1 header and 10 posts totalItemCount is 11 and
                // paging fires when position 10, the last post, is the last visible row.
                int totalItemCount = mAdapter.getDataCount() + mAdapter.getAttachment().getHeaderCount();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                int visibleItemCount = recyclerView.getChildCount();

                // Paging needs the list to be idle, no first-page or next-page request in flight
                // and more posts left, so one scroll cannot start two requests.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == totalItemCount - 1 && visibleItemCount > 0
                        && !isFetchingMore && !isFetchingPosts && mHasMore) {

                    // The last loaded post serves as the cursor for the next page.
                    fetchMorePost(mAdapter.getData(mAdapter.getDataCount() - 1));
                }
            }
        });

        mPersonalHeader = new PersonalInfoHeader(this, mRecycler);
        mBlankFooter = new BlankFooter(this, mRecycler);
        mNoMoreFooter = new NoMoreFooter(this, mRecycler);

        mAdapter = new PersonalPostAdapter(this);
        // The header is added first so it sits at position 0; the blank footer comes before the
        // end-of-list footer, and both start hidden.
        mAdapter.getAttachment().addHeader(mPersonalHeader);
        mBlankFooter.setText(getString(R.string.no_post));
        mBlankFooter.setVisible(false);
        mAdapter.getAttachment().addFooter(mBlankFooter);
        mNoMoreFooter.setVisible(false);
        mAdapter.getAttachment().addFooter(mNoMoreFooter);
        mRecycler.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 获取个人信息
     */
    private void fetchUserInfo() {
        HashMap<String, Object> apiData = new HashMap<>(1);
        apiData.put("visitorId", mVisitorId);
        isFetchingUserInfo = true;
        ApiExecManager.getInstance()
                .asyncThorRequest("hermes",
                        "org.user.baseinfo",
                        "1.0",
                        apiData, new Callback.DefaultCommonCallback<UserInfo>() {
                            @Override
                            public void onSuccess(UserInfo result) {
                                // A body without data is handled like a network failure, and the
                                // header keeps its previous contents.
                                if (result == null || result.getData() == null) {
                                    showError(R.string.network_error_toast);
                                } else {
                                    mPersonalHeader.setData(result.getData());
                                    mAdapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onFail(IRequestError error) {
                                showError(R.string.network_error_toast);
                            }

                            @Override
                            public void onFinished() {
                                isFetchingUserInfo = false;
                                onFetchFinished();
                            }
                        });
    }

    private void fetchPostFeedInfo() {
        HashMap<String, Object> apiData = new HashMap<>(1);
        apiData.put("visitorId", mVisitorId);
        // Reset to true so that a refresh turns paging back on after an earlier end-of-list.
        mHasMore = true;
        isFetchingPosts = true;
        ApiExecManager.getInstance()
                .asyncThorRequest("hermes",
                        "org.article.mine.list",
                        "1.0",
                        apiData, new Callback.DefaultCommonCallback<PersonalPostData>() {
                            @Override
                            public void onSuccess(PersonalPostData result) {
                                // Clearing before adding makes a refresh replace the list instead
                                // of appending to it.
                                mAdapter.getDataSet().clear();
                                if (result != null && result.getData() != null && result.getData().size() > 0) {
                                    mAdapter.getDataSet().addAll(result.getData());
                                    mBlankFooter.setVisible(false);
                                    setHasMorePost(result.isHasMore());
                                } else {
                                    // With no posts the no-posts text shows and the end-of-list
                                    // marker is hidden.
                                    mBlankFooter.setVisible(true);
                                    mNoMoreFooter.setVisible(false);
                                }
                                mAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onFail(IRequestError error) {
                                showError(R.string.network_error_toast);
                            }

                            @Override
                            public void onFinished() {
                                isFetchingPosts = false;
                                onFetchFinished();
                            }
                        });
    }

    private void fetchMorePost(final PersonalPostData.DataBean dataBean) {
        // Hidden while the next page loads; setHasMorePost shows it again once the server reports
        // no more posts.
        mNoMoreFooter.setVisible(false);
        // Without a cursor post no request is sent and isFetchingMore stays false.
        if (dataBean != null) {
            isFetchingMore = true;
            HashMap<String, Object> pageParams = new HashMap<>();
            pageParams.put("queryTime", dataBean.getGmtCreate());
            // Asks for pages of 10 posts, with the cursor post's creation time as queryTime.
            pageParams.put("size", 10);
            HashMap<String, Object> apiData = new HashMap<>();
            apiData.put("page", pageParams);
            apiData.put("visitorId", mVisitorId);
            ApiExecManager.getInstance()
                    .asyncThorRequest("hermes",
                            "org.article.mine.list",
                            "1.0",
                            apiData, new Callback.DefaultCommonCallback<PersonalPostData>() {
                                @Override
                                public void onSuccess(PersonalPostData result) {
                                    if (result != null && result.getData() != null) {
                                        mAdapter.appendPosts(result.getData());
                                        setHasMorePost(result.isHasMore());
                                    } else {
                                        // A missing body ends paging, so later scrolls send no
                                        // more requests.
                                        setHasMorePost(false);
                                    }
                                }

                                @Override
                                public void onFail(IRequestError error) {
                                    mNoMoreFooter.setVisible(false);
                                    // A paging error only shows a toast; the loaded list and
                                    // mHasMore are left as they were, so a later scroll can try
                                    // again.
                                    WDToastUtils.show(Framework.appContext(), R.string.network_error_toast);
                                }

                                @Override
                                public void onFinished() {
                                    // This request does not touch the first-load flags, so
                                    // onFetchFinished is not called and the list does not jump
                                    // back to the top.
                                    isFetchingMore = false;
                                }
                            });
        }
    }

    @Override
    public void onRefresh() {
        // Refresh skips the full-screen loading view; the swipe spinner is stopped in
        // onFetchFinished.
        mNoMoreFooter.setVisible(false);
        fetchUserInfo();
        fetchPostFeedInfo();
    }

    @Override
    public void onReload() {
        super.onReload();
        showLoading(null, false, true);
        mNoMoreFooter.setVisible(false);
        fetchUserInfo();
        fetchPostFeedInfo();
    }

    private void onFetchFinished() {
        // 如果用户信息和发帖信息都请求完毕了，关闭loading、刷新
        if (!isFetchingPosts && !isFetchingUserInfo) {
            hideLoading();
            mRefresher.setRefreshing(false);
            // Each full load scrolls back to the header.
            mRecycler.scrollToPosition(0);
        }
    }

    private void setHasMorePost(boolean hasMore) {
        this.mHasMore = hasMore;
        // The end-of-list footer shows exactly when the server says no more posts remain.
        if (this.mHasMore) {
            mNoMoreFooter.setVisible(false);
        } else {
            mNoMoreFooter.setVisible(true);
        }
    }
}
