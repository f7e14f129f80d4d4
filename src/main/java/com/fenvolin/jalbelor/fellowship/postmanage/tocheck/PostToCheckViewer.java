/*
 * Fragment that shows the posts awaiting review in a pull to refresh list with paged loading. It
 * has pass and block buttons that are enabled only while at least one post is selected. PageLoader
 * drives loading through onRefresh and onLoad, which call the presenter. The presenter reports
 * back through showItems, appendItems and the loader state methods. Row selection events reach the
 * presenter through the adapter's message handler.
 */
package com.fenvolin.jalbelor.fellowship.postmanage.tocheck;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.fenvolin.lib.design.adapter.recycler.AbsAdapter;
import com.fenvolin.lib.design.utils.loader.page.OnPageLoaderListener;
import com.fenvolin.lib.design.utils.loader.page.PageLoader;
import com.fenvolin.lib.design.utils.page.PageOverlayLayout;
import com.fenvolin.lib.design.widget.PageLoadFooterView;
import com.fenvolin.jalbelor.base.mvp.ViewerFragment;
import com.fenvolin.jalbelor.base.util.LogModule;
import com.fenvolin.jalbelor.base.util.SendStatisticsLog;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.postmanage.holder.PostToCheckHolder;
import com.fenvolin.jalbelor.fellowship.postmanage.model.PostSummaryItem;

import java.util.List;

public class PostToCheckViewer extends ViewerFragment<PostToCheckContract.PresenterContract>
        implements OnPageLoaderListener, PostToCheckContract.ViewerContract {

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.view_pass)
    View view_pass;
    @BindView(R.id.view_block)
    View view_block;
    private AbsAdapter<PostSummaryItem.Data> adapter;

    private PageLoader pageLoader;
    private String orgId = "";

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // The orgId argument must be supplied by whoever opens this fragment; it is passed with
        // every load and in the click statistics.
        orgId = getArguments().getString("orgId");
        adapter = new AbsAdapter<>(getContext(), PostToCheckHolder.class);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(adapter);
        adapter.setMessageHandler(new AbsAdapter.MessageHandler<PostSummaryItem.Data>() {

            public void handlerMessage(String action, int position, PostSummaryItem.Data item, Bundle data) {
                onActionMessage(action, position, item, data);
            }

            public void onActionMessage(String message, int position, PostSummaryItem.Data item, Bundle data) {
                // Only "action_select" is handled; other row messages are ignored.
                switch (message) {
                    case "action_select":
                        getPresenter().updateSelection(item);
                        // The buttons are refreshed from the presenter's state after each change,
                        // not from the single item.
                        boolean empty = getPresenter().isSelectionEmpty();
                        view_pass.setEnabled(!empty);
                        view_block.setEnabled(!empty);
                        break;
                }
            }
        });
        // The buttons start disabled because nothing is selected before the first load.
        disableActions();

        view_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click is logged before the confirmation dialog, so a cancelled dialog is
                // still counted.
                SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503044, orgId, null, new String[]{"通过"});
                getPresenter().confirmPass();
            }
        });

        view_block.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503044, orgId, null, new String[]{"屏蔽"});
                getPresenter().confirmBlock();
            }
        });

        // This is the overlay the presenter's showBlank displays when a refresh returns no posts.
        getPageOverlayLayout().
                setBlankOverlay(new PageOverlayLayout.Overlay(getContext(), R.layout.fs_post_manage_empty, true, false));
        pageLoader = PageLoader.newBuilder(recycler)
                .setRefreshView(refresh)
                .setFooterView(new PageLoadFooterView(getContext()) {
                    // When loading ends with no more pages, the footer shows the end of list text.
                    @Override
                    public void onLoadingEnd() {
                        super.onLoadingEnd();
                        tv_tips.setVisibility(View.VISIBLE);
                        tv_tips.setText("已经到底了哦");
                    }
                })
                .setOnPageLoaderListener(this).build();

        // Starts the first load; PageLoader is expected to call back onRefresh, which loads with
        // page 0.
        pageLoader.doRefresh();
    }

    @Override
    public void onRefresh() {
        getPresenter().loadPosts(orgId, 0);
    }

    @Override
    public void onLoad(int page) {
        // Any page above 0 makes the presenter append rather than replace.
        getPresenter().loadPosts(orgId, page);
    }

    @Override
    public void onReload() {
        super.onReload();
        onRefresh();
    }

    /**
     * Called by the presenter after a successful pass or block so the list reloads from the first
     * page.
     */
    @Override
    public void refresh() {
        onRefresh();
    }

    @Override
    public void showItems(List<PostSummaryItem.Data> data) {
        // Replaces the whole data set; used only for refresh results.
        adapter.getDataSet().clear();
        adapter.getDataSet().addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void appendItems(List<PostSummaryItem.Data> data) {
        adapter.getDataSet().addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void disableActions() {
        view_pass.setEnabled(false);
        view_block.setEnabled(false);
    }

    @Override
    public void stopRefreshing() {
        // The presenter calls this when a refresh ends, whether it succeeded, came back empty or
        // failed.
        pageLoader.setRefreshing(0);
    }

    @Override
    public void finishLoadMore() {
        // The presenter uses state 0 when there are no more pages or a later page came back empty.
        pageLoader.setLoading(0);
    }

    @Override
    public void showLoadError() {
        // The presenter uses state -1 when a load request fails.
        pageLoader.setLoading(-1);
    }

    @Override
    public void showLoadMore() {
        // The presenter uses state 1 when the server reports hasMore.
        pageLoader.setLoading(1);
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    /**
     * True once the fragment is detached (no activity) or its activity is finishing; the presenter
     * checks this before touching views in callbacks.
     */
    @Override
    public boolean isFinishing2() {
        return getActivity() == null || getActivity().isFinishing();
    }
}
