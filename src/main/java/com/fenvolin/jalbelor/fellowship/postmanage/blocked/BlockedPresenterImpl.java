/*
 * Loads one organisation's blocked posts page by page and lifts a block, reporting the results to
 * a BlockedViewer. Paging follows a cursor: each request sends the gmtUpdate of the last post
 * received as queryTime, and that value is kept in lastGmtUpdate between calls. A refresh resets
 * the cursor to -1. Both requests go through ApiExecManager asynchronously, and their callbacks
 * hide the loading state and show a toast from ErrorMessages on failure. A successful unblock
 * calls the viewer's refresh, which reloads the list from the start.
 */
package com.fenvolin.jalbelor.fellowship.postmanage.blocked;

import com.fenvolin.jalbelor.base.mvp.BasePresenter;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.postmanage.ErrorMessages;
import com.fenvolin.jalbelor.fellowship.postmanage.model.ManageResult;
import com.fenvolin.jalbelor.fellowship.postmanage.model.PostSummaryItem;
import com.fenvolin.jalbelor.network.ApiExecManager;
import com.fenvolin.jalbelor.network.Callback;
import com.fenvolin.jalbelor.network.WDHttpUtils;
import com.fenvolin.jalbelor.network.api.IRequestError;

import java.util.HashMap;
import java.util.Map;

public class BlockedPresenterImpl extends BasePresenter<PostBlockedContract.BlockedViewer> implements PostBlockedContract.BlockedPresenter {

    /**
     * Cursor for the next page; -1 means start from the beginning. It changes only when a refresh
     * resets it or a non-empty page arrives.
     */
    private long lastGmtUpdate = -1L;

    @Override
    public void loadPage(String orgId, int offset) {
        Map<String, Object> dataMap = new HashMap<>();
        Map<String, Object> pageMap = new HashMap<>();

        // Only the sign of offset matters: the offset itself is never sent. For example,
        // loadPage(orgId, 2) sends the stored cursor, not 2.
        final boolean isRefresh = offset <= 0;

        if (isRefresh) {
            // The reset happens before the request map is built, so every refresh sends queryTime
            // "-1".
            lastGmtUpdate = -1L;
        }

        pageMap.put("queryTime", String.valueOf(lastGmtUpdate));
        // The page size is fixed at 20 and sent as a string, like queryTime.
        pageMap.put("size", String.valueOf(20));
        dataMap.put("page", pageMap);
        dataMap.put("orgId", orgId);
        dataMap.put("type", 2);

        ApiExecManager.getInstance()
                .asyncThorRequest("hermes",
                        "org.article.admin.list", "1.0", dataMap,
                        new Callback.DefaultCommonCallback<PostSummaryItem>() {

                            @Override
                            public void onSuccess(PostSummaryItem result) {
                                // Drops the result if the host activity is gone or finishing,
                                // before any view call.
                                if (getViewer().isFinishing2()) return;
                                hideLoading();
                                // A null result, null data and an empty list all count as no
                                // posts. A refresh then shows the blank overlay and stops the
                                // spinner, while a load-more only finishes the footer.
                                if (result == null || result.data == null || result.data.isEmpty()) {
                                    if (isRefresh) {
                                        showBlank();
                                        getViewer().stopRefreshing();
                                    } else {
                                        getViewer().finishLoadMore();
                                    }
                                } else {
                                    // The new cursor is the gmtUpdate of the last item in this
                                    // batch. For example, a batch whose last item has gmtUpdate
                                    // 5000 makes the next load-more send queryTime "5000".
                                    PostSummaryItem.Data lastPostItem = result.data.get(result.data.size() - 1);
                                    lastGmtUpdate = lastPostItem.gmtUpdate;

                                    // A refresh replaces the rows and a load-more appends to them;
                                    // either way the cursor was already advanced above.
                                    if (isRefresh) {
                                        getViewer().showPosts(result.data);
                                    } else {
                                        getViewer().appendPosts(result.data);
                                    }

                                    if (isRefresh) getViewer().stopRefreshing();
                                    // hasMore decides whether the footer offers another page or
                                    // settles in its finished state.
                                    if (result.hasMore) {
                                        getViewer().showLoadMore();
                                    } else {
                                        getViewer().finishLoadMore();
                                    }
                                }
                            }

                            @Override
                            public void onFail(IRequestError error) {
                                // super.onFail runs even when the view is finishing; the view
                                // calls below are skipped in that case.
                                super.onFail(error);
                                if (getViewer().isFinishing2()) {
                                    return;
                                }
                                hideLoading();
                                // The footer error state is set for refresh and load-more alike;
                                // only a refresh also stops the refresh spinner.
                                getViewer().showLoadError();
                                showToast(ErrorMessages.getErrorMessage(error));
                                if (isRefresh) {
                                    getViewer().stopRefreshing();
                                }
                            }
                        });
    }

    @Override
    public void cancelBlock(String postId) {
        // With no network, the request is not sent and no loading state is shown, only the toast.
        if (!WDHttpUtils.isNetworkAvalid(getContext())) {
            showToast(getContext().getString(R.string.fs_post_manage_net_error));
            return;
        }

        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("id", postId);
        dataMap.put("type", -2);

        // The loading state is shown before the asynchronous call; both callbacks hide it.
        showLoading();
        ApiExecManager.getInstance()
                .asyncThorRequest("hermes", "org.article.manage",
                        "1.0", dataMap, new Callback.DefaultCommonCallback<ManageResult>() {

                            @Override
                            public void onSuccess(ManageResult result) {
                                if (getViewer().isFinishing2()) {
                                    return;
                                }
                                hideLoading();
                                // The list is reloaded from offset 0, which resets the cursor, so
                                // the rows shown come from a fresh first page after the change.
                                getViewer().refresh();
                            }

                            @Override
                            public void onFail(IRequestError error) {
                                super.onFail(error);
                                hideLoading();
                                showToast(ErrorMessages.getErrorMessage(error));
                            }
                        });
    }

}
