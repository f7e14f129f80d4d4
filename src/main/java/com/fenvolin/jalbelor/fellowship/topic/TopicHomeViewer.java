/*
 * Fragment showing a topic's home: a swipe-to-refresh RecyclerView with a topic header and a post
 * filter header above the feed, and blank and no-more footers below. On creation, reload and
 * refresh it asks the presenter for topic info and the first post page together. The presenter
 * calls back through View2 to fill the headers, replace or append posts and end loading. Scrolling
 * past half the list asks for more posts, and the share menu and the follow and create buttons
 * route to the presenter.
 */
package com.fenvolin.jalbelor.fellowship.topic;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolin.lib.design.adapter.recycler.AbsAdapter;
import com.fenvolin.jalbelor.base.mvp.ViewerFragment;
import com.fenvolin.jalbelor.base.util.LogModule;
import com.fenvolin.jalbelor.base.util.SendStatisticsLog;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.topic.holder.PostFilterHeader;
import com.fenvolin.jalbelor.fellowship.topic.holder.TopicFeedItemHolder;
import com.fenvolin.jalbelor.fellowship.topic.holder.TopicHeader;
import com.fenvolin.jalbelor.fellowship.topic.model.TopicInfoResult;
import com.fenvolin.jalbelor.fellowship.topic.model.TopicPostResult;
import com.fenvolin.jalbelor.fellowship.topic.share.TopicShareHelper;
import com.fenvolin.jalbelor.fellowship.utils.FellowshipTracker;
import com.fenvolin.jalbelor.fellowship.utils.FellowshipUiUtils;
import com.fenvolin.jalbelor.fellowship.utils.sort.SortOption;
import com.fenvolin.jalbelor.fellowship.view.BlankFooter;
import com.fenvolin.jalbelor.fellowship.view.NoMoreFooter;

public class TopicHomeViewer extends ViewerFragment<TopicHomeContract.Presenter>
        implements SwipeRefreshLayout.OnRefreshListener, TopicHomeContract.View2, PostFilterHeader.PostFilterClickListener {

    @BindView(R.id.srl_topic)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.rv_topic_page)
    RecyclerView mPage;

    @BindView(R.id.btn_topic_home_follow)
    View mBtnFellow;

    @BindView(R.id.btn_topic_home_new)
    View mBtnCreatePost;

    /**
     * Headers and footers live in the adapter attachment; showPosts switches their visibility
     * instead of rebuilding the adapter.
     */
    private TopicHeader topicHeader;
    private PostFilterHeader filterHeader;
    private BlankFooter blankFooter;
    private NoMoreFooter noMoreFooter;

    private AbsAdapter<TopicPostResult.FeedItemBean> feedAdapter;

    /**
     * Built on the first share tap and reused afterwards, so it keeps the topic info from that
     * first tap.
     */
    private TopicShareHelper shareHelper;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The share menu stays hidden until the presenter enables it after posts load.
        setHasOptionsMenu(false);
        initViews();
        // Both loads start together, and onDataLoadFinished hides this loading view once the
        // presenter reports both done.
        showLoading(null, false, true);
        getPresenter().loadTopicInfo();
        // initViews must run before this line because filterHeader supplies the current status.
        getPresenter().loadPosts(filterHeader.getStatus());
        FellowshipTracker.getLogger().d("onViewCreated");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void initViews() {
        setupRefreshAndScroll();

        setupAdapter();

        feedAdapter.notifyDataSetChanged();

    }

    private void setupAdapter() {
        topicHeader = new TopicHeader(getContext(), mPage);
        filterHeader = new PostFilterHeader(getActivity(), mPage, this);
        blankFooter = new BlankFooter(getContext(), mPage);
        noMoreFooter = new NoMoreFooter(getContext(), mPage);
        feedAdapter = new AbsAdapter(getContext(), TopicFeedItemHolder.class);

        // Headers go in the order topic then filter, and footers blank then no-more; both footers
        // start hidden.
        mPage.setAdapter(feedAdapter);
        feedAdapter.getAttachment().addHeader(topicHeader);
        feedAdapter.getAttachment().addHeader(filterHeader);
        blankFooter.setVisible(false);
        blankFooter.setText(getContext().getString(R.string.no_post));
        feedAdapter.getAttachment().addFooter(blankFooter);
        noMoreFooter.setVisible(false);
        feedAdapter.getAttachment().addFooter(noMoreFooter);
    }

    private void setupRefreshAndScroll() {
        mSwipeRefreshLayout.setDistanceToTriggerSync(300);
        mSwipeRefreshLayout.setColorSchemeColors(new int[] {Color.parseColor("#C60A1E")});
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mPage.setLayoutManager(new LinearLayoutManager(getContext()));
        mPage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // itemCount counts data rows and headers but not footers. Example: 10 posts and 2
                // headers give 12, so once scrolling stops with the last visible position above 6,
                // more posts are requested.
                int itemCount = feedAdapter.getDataCount() + feedAdapter.getAttachment().getHeaderCount();
                int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                int visibleCount = recyclerView.getChildCount();
                if (newState != RecyclerView.SCROLL_STATE_IDLE
                        || lastVisiblePosition <= itemCount / 2
                        || visibleCount <= 0) {
                    return;
                }
                getPresenter().loadMorePosts(filterHeader.getStatus());
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The menu is cleared and the share item added on each prepare, so the item is never
        // duplicated.
        menu.clear();
        MenuItem shareItem = menu.add("分享");
        shareItem.setIcon(R.drawable.fs_share_icon);
        shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        shareItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                TopicInfoResult result = getPresenter().getTopicInfo();
                // A share tap does nothing until topic info has loaded.
                if (result == null || result.data == null) {
                    return false;
                }
                if (shareHelper == null) {
                    shareHelper = new TopicShareHelper(getActivity(),
                            result.data.topicInfo,
                            result.data.orgInfo == null ? 0 : result.data.orgInfo.id);
                }
                if (result.data.topicInfo != null) {
                    SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503120,
                            String.valueOf(result.data.topicInfo.id), null);
                }
                shareHelper.show();
                // Returning false leaves the click unconsumed, so normal menu item handling still
                // runs.
                return false;
            }
        });
    }

    @OnClick(R.id.btn_topic_home_new)
    public void createNewPost() {
        getPresenter().openCreatePost();
    }

    @OnClick(R.id.btn_topic_home_follow)
    public void reqFollow() {
        getPresenter().followOrg();
    }

    @Override
    public void onFilterSelected(SortOption option) {
        // Reloads only the posts for the chosen option's type; topic info is left as is.
        showLoading(null, false, false);
        getPresenter().loadPosts(option.type);
    }

    @Override
    public void onReload() {
        super.onReload();
        // Repeats the initial load using the current filter status.
        showLoading(null, false, true);
        getPresenter().loadTopicInfo();
        getPresenter().loadPosts(filterHeader.getStatus());
    }

    @Override
    public void showTopicInfo(TopicInfoResult.DataBean data) {
        topicHeader.setTopicHeaderInfo(data);
        // The title and the filter's topic id are set only when the topic name is present.
        if (data.topicInfo != null && data.topicInfo.name != null) {
            setTitle(data.topicInfo.name);
            filterHeader.setTopicId(data.topicInfo.id);
        }
        if (data.userInfo != null) {
            updateFollowState(data.userInfo.focusOrg);
        }
        feedAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDataLoadFinished() {
        hideLoading();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showPosts(TopicPostResult.DataBean data, boolean clear) {
        // The no-more footer follows hasMore of every page. The blank footer is hidden first and
        // shown again only for an empty first page.
        if (data.hasMore) {
            noMoreFooter.setVisible(false);
        } else {
            noMoreFooter.setVisible(true);
        }
        blankFooter.setVisible(false);
        if (clear) {
            feedAdapter.getDataSet().clear();
            if (data.list != null && data.list.size() > 0) {
                filterHeader.setVisible(true);
            } else {
                blankFooter.setVisible(true);
                noMoreFooter.setVisible(false);
                if (filterHeader.getStatus() == 1) {
                    filterHeader.setVisible(false);
                } else {
                    filterHeader.setVisible(true);
                }
            }
        }
        // First pages and later pages both go through FellowshipUiUtils.appendUniqueItems.
        FellowshipUiUtils.appendUniqueItems(feedAdapter, data.list);
        feedAdapter.notifyDataSetChanged();
    }

    @Override
    public void setNoMoreVisible(boolean visible) {
        noMoreFooter.setVisible(visible);
    }

    @Override
    public void updateFollowState(boolean isFollow) {
        // When following, the create-post button replaces the follow button; when not following,
        // the reverse.
        if (isFollow) {
            mBtnCreatePost.setVisibility(View.VISIBLE);
            mBtnFellow.setVisibility(View.GONE);
        } else {
            mBtnCreatePost.setVisibility(View.GONE);
            mBtnFellow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void enableOptionsMenu(boolean enable) {
        setHasOptionsMenu(enable);
    }

    /**
     * A swipe reloads both the topic and the posts; onDataLoadFinished stops the spinner.
     */
    public void onRefresh() {
        getPresenter().loadTopicInfo();
        getPresenter().loadPosts(filterHeader.getStatus());
    }

    @Override
    public void handleMessage(Intent intent) {
        super.handleMessage(intent);
        // Any non-null message switches the filter to status 1 and reloads the whole page.
        if (intent == null) {
            return;
        }
        filterHeader.switchStatus(1);
        onReload();
    }
}
