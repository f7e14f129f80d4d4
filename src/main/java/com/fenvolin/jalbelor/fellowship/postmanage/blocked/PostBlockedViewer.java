/*
 * Shows one organisation's blocked posts in a swipe-refresh RecyclerView with paged loading, and
 * lets the user lift a block from a row. PageLoader turns pull-to-refresh and scroll-to-end into
 * onRefresh and onLoad, which ask the presenter for a page. The presenter answers through
 * showPosts or appendPosts and the footer-state methods. A row's cancel action arrives as an
 * adapter message and opens a confirm dialog. On confirm, the post id goes to the presenter, which
 * refreshes this list once the request succeeds.
 */
package com.fenvolin.jalbelor.fellowship.postmanage.blocked;

import android.content.DialogInterface;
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
import com.fenvolin.lib.design.widget.dialog.TextAlertDialog;
import com.fenvolin.jalbelor.base.mvp.ViewerFragment;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.postmanage.holder.PostBlockedHolder;
import com.fenvolin.jalbelor.fellowship.postmanage.model.PostSummaryItem;

import java.util.List;

public class PostBlockedViewer extends ViewerFragment<PostBlockedContract.BlockedPresenter> implements PostBlockedContract.BlockedViewer, OnPageLoaderListener {

    @BindView(R.id.refresh) SwipeRefreshLayout refresh;
    @BindView(R.id.recycler) RecyclerView recycler;

    private PageLoader loader;
    private AbsAdapter<PostSummaryItem.Data> adapter;
    /**
     * Set from the fragment arguments in onViewCreated, where PostManagePagerAdapter stores it
     * under "orgId".
     */
    private String orgId = "";

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must be set before the view is created; PostManagePagerAdapter.getItem always
        // sets them.
        orgId = getArguments().getString("orgId");
        adapter = new AbsAdapter(getContext(), PostBlockedHolder.class);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(adapter);

        adapter.setMessageHandler(new AbsAdapter.MessageHandler<PostSummaryItem.Data>() {
            @Override
            public void handlerMessage(String uniqueKey, int position, PostSummaryItem.Data model, Bundle message) {
                onMessage(uniqueKey, position, model, message);
            }

            public void onMessage(String uniqueKey, int position, PostSummaryItem.Data model, Bundle message) {
                // Only the "action_cancel_blocked" key does anything; any other message from a row
                // is ignored.
                switch (uniqueKey) {
                    case "action_cancel_blocked":
                        showCancelBlockDialog(model.id);
                        break;
                }
            }
        });

        // 设置页面空白时的提示
        getPageOverlayLayout().setBlankOverlay(new PageOverlayLayout.Overlay(getContext(), R.layout.fs_post_manage_empty, true, false));

        // 自定义加载完成时文案
        PageLoadFooterView footerView = new PageLoadFooterView(getContext()){
            @Override
            public void onLoadingEnd() {
                super.onLoadingEnd();
                tv_tips.setVisibility(View.VISIBLE);
                tv_tips.setText("已经到底了哦");
            }
        };

        // 创建 PageLoader 来实现加载更多。
        loader = PageLoader.newBuilder(recycler)
                .setRefreshView(refresh)
                .setFooterView(footerView)
                .setOnPageLoaderListener(this).build();
        loader.doRefresh(); // 触发首页刷新
    }

    @Override public void onRefresh() {
        // Offset 0 makes the presenter reset its cursor and replace the list.
        getPresenter().loadPage(orgId, 0);
    }

    @Override public void onLoad(int page) {
        // PageLoader's page number is passed as the offset; the presenter only checks whether it
        // is above 0 and pages by its own cursor.
        getPresenter().loadPage(orgId, page);
    }

    @Override
    public void onReload() {
        // After the base class handles the reload, the list restarts from the first page.
        super.onReload();
        onRefresh();
    }

    @Override public void refresh() {
        // Called by the host activity when a tab is selected and by the presenter after an
        // unblock.
        onRefresh();
    }

    @Override
    public void showPosts(List<PostSummaryItem.Data> postList) {
        // Clearing first makes a refresh drop the rows left over from earlier pages.
        adapter.getDataSet().clear();
        adapter.getDataSet().addAll(postList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void appendPosts(List<PostSummaryItem.Data> postList) {
        adapter.getDataSet().addAll(postList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void stopRefreshing() {
        loader.setRefreshing(0);
    }

    @Override
    public void finishLoadMore() {
        loader.setLoading(0);
    }

    @Override
    public void showLoadError() {
        loader.setLoading(-1);
    }

    @Override
    public void showLoadMore() {
        loader.setLoading(1);
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override public boolean isFinishing2() {
        // True when the fragment has no activity or its activity is finishing; presenter callbacks
        // check this before touching views.
        return null == getActivity() || getActivity().isFinishing();
    }

    private void showCancelBlockDialog(final String id) {
        // The negative button has no listener, so cancel sends no request.
        new TextAlertDialog.Builder(getContext())
                .setMessage(R.string.fs_manage_dialog_msg_cancel_block)
                .setPositiveButton(R.string.fs_manage_dialog_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // id is the post id from the tapped row's model.
                        getPresenter().cancelBlock(id);
                    }
                })
                .setNegativeButton(R.string.fs_manage_dialog_cancel, null)
                .show();
    }

}
