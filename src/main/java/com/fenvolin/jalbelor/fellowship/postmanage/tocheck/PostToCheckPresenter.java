/*
 * Loads posts awaiting review for an organisation and applies pass or block decisions to the posts
 * the user selects. Loading is cursor based: a refresh resets the cursor and later pages continue
 * from the update time of the last post received. Selection is kept in a list driven by each
 * item's isSelected flag. confirmPass and confirmBlock ask for confirmation, then submitAudit
 * sends the ids of the selection. On success the selection is cleared and the viewer is told to
 * refresh.
 */
package com.fenvolin.jalbelor.fellowship.postmanage.tocheck;

import android.content.DialogInterface;

import com.fenvolin.lib.design.widget.dialog.TextAlertDialog;
import com.fenvolin.jalbelor.base.mvp.BasePresenter;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.postmanage.ErrorMessages;
import com.fenvolin.jalbelor.fellowship.postmanage.model.ManageResult;
import com.fenvolin.jalbelor.fellowship.postmanage.model.PostSummaryItem;
import com.fenvolin.jalbelor.network.ApiExecManager;
import com.fenvolin.jalbelor.network.Callback;
import com.fenvolin.jalbelor.network.WDHttpUtils;
import com.fenvolin.jalbelor.network.api.IRequestError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PostToCheckPresenter extends BasePresenter<PostToCheckContract.ViewerContract>
        implements PostToCheckContract.PresenterContract {

    /**
     * Paging cursor: -1 asks for the first page; otherwise it holds the gmtUpdate of the last post
     * of the previous page.
     */
    private long queryTime = -1;
    /**
     * Created lazily on the first selection change, so it may be null until then; every reader
     * checks for null.
     */
    private List<PostSummaryItem.Data> selectedItems;

    @Override
    public void loadPosts(final String orgId, int page) {
        Map<String, Object> params = new HashMap<>();

        Map<String, String> pager = new HashMap<>();
        // Only the sign of page matters here; the page number itself is never sent, because the
        // server is paged by queryTime.
        final boolean isRefresh = page <= 0;
        if (isRefresh) {
            queryTime = -1;
        }
        // Example: a refresh sends queryTime -1. If that page of 20 ends with a post whose
        // gmtUpdate is T, the next onLoad sends T.
        pager.put("queryTime", String.valueOf(queryTime));
        pager.put("size", String.valueOf(20));

        params.put("page", pager);
        params.put("orgId", orgId);
        params.put("type", 1);
        //查询待审核列表
        ApiExecManager.getInstance().asyncThorRequest("hermes", "org.article.admin.list", "1.0", params, new Callback.DefaultCommonCallback<PostSummaryItem>() {
            @Override
            public void onSuccess(PostSummaryItem post) {
                // Skip all viewer calls once the host activity is gone or finishing.
                if (getViewer().isFinishing2()) {
                    return;
                }
                hideLoading();
                if (isRefresh) {
                    // The list is about to be replaced, so selected items from the old list would
                    // no longer be visible; clearing also disables the action buttons.
                    clearSelection();
                }
                // An empty result on refresh shows the blank overlay; on a later page it only ends
                // the load more footer.
                if (post == null || post.data == null || post.data.isEmpty()) {
                    if (isRefresh) {
                        showBlank();
                        getViewer().stopRefreshing();
                    } else {
                        getViewer().finishLoadMore();
                    }
                } else {
                    PostSummaryItem.Data lastPost = post.data.get(post.data.size() - 1);
                    // The cursor advances only on a non-empty page, so an empty page leaves the
                    // previous cursor in place.
                    queryTime = lastPost.gmtUpdate;
                    if (isRefresh) {
                        getViewer().showItems(post.data);
                    } else {
                        getViewer().appendItems(post.data);
                    }
                    if (isRefresh) {
                        getViewer().stopRefreshing();
                    }
                    if (post.hasMore) {
                        getViewer().showLoadMore();
                    } else {
                        getViewer().finishLoadMore();
                    }

                }
            }

            @Override
            public void onFail(IRequestError requestError) {
                // super.onFail runs before the finishing check, so it runs even when the screen is
                // gone.
                super.onFail(requestError);
                if (getViewer().isFinishing2()) {
                    return;
                }
                hideLoading();
                getViewer().showLoadError();
                showToast(ErrorMessages.getErrorMessage(requestError));
                if (isRefresh) {
                    getViewer().stopRefreshing();
                }
            }
        });
    }

    @Override
    public void updateSelection(PostSummaryItem.Data data) {
        if (selectedItems == null) {
            selectedItems = new ArrayList<>();
        }
        if (data.isSelected && !selectedItems.contains(data)) {
            selectedItems.add(data);
        }
        if (!data.isSelected && selectedItems.contains(data)) {
            selectedItems.remove(data);
        }
    }

    /**
     * Empties the selection and disables the pass and block buttons; runs after every refresh and
     * after a successful audit.
     */
    public void clearSelection() {
        if (selectedItems != null) {
            selectedItems.clear();
        }
        getViewer().disableActions();
    }

    @Override
    public boolean isSelectionEmpty() {
        return selectedItems == null || selectedItems.isEmpty();
    }

    @Override
    public void confirmPass() {
        // Without a selection no dialog is shown and nothing happens.
        if (!hasSelection()) {
            return;
        }
        new TextAlertDialog.Builder(getContext())
                .setMessage(R.string.fs_manage_dialog_msg_pass)
                .setPositiveButton(R.string.fs_manage_dialog_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // 1 is the pass decision; the success toast in submitAudit is chosen from
                        // this value.
                        submitAudit(1);
                    }
                })
                .setNegativeButton(R.string.fs_manage_dialog_cancel, null).show();
    }

    @Override
    public void confirmBlock() {
        if (!hasSelection()) {
            return;
        }
        new TextAlertDialog.Builder(getContext())
                .setMessage(R.string.fs_manage_dialog_msg_block)
                .setPositiveButton(R.string.fs_manage_dialog_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // -1 is the block decision; any value other than 1 gets the blocked toast.
                        submitAudit(-1);
                    }
                })
                .setNegativeButton(R.string.fs_manage_dialog_cancel, null).show();
    }

    /**
     * The ids are collected when the dialog is confirmed, so the request uses the selection as it
     * is at that moment. The network check runs before showLoading, so no loading indicator
     * appears when offline.
     */
    public void submitAudit(final int type) {
        if (!WDHttpUtils.isNetworkAvalid(getContext())) {
            showToast(getContext().getString(R.string.fs_post_manage_net_error));
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("ids", collectIds(selectedItems));
        params.put("type", type);

        showLoading();
        ApiExecManager.getInstance().asyncThorRequest("hermes", "org.article.auditBatch", "1.0", params, new Callback.DefaultCommonCallback<ManageResult>() {
            @Override
            public void onSuccess(ManageResult manageResult) {
                if (getViewer().isFinishing2()) {
                    return;
                }
                hideLoading();
                // A reply with no data, or success false, keeps the selection and the list
                // unchanged and only shows a failure toast.
                if (manageResult == null || manageResult.data == null || !manageResult.data.success) {
                    showToast("操作失败");
                    return;
                }
                String msg = type == 1 ? "已通过" : "已屏蔽";
                showToast(msg);
                // Clearing before refresh keeps the buttons disabled while the list reloads from
                // queryTime -1.
                clearSelection();
                getViewer().refresh();
            }

            @Override
            public void onFail(IRequestError requestError) {
                super.onFail(requestError);
                // Unlike onSuccess, this does not check whether the viewer is finishing.
                hideLoading();
                showToast(ErrorMessages.getErrorMessage(requestError));
            }
        });
    }

    /**
     * Same test as isSelectionEmpty, inverted; used as the guard before showing a dialog.
     */
    public boolean hasSelection() {
        return selectedItems != null && !selectedItems.isEmpty();
    }

    /**
     * Returns an empty list for null or empty input; otherwise it returns one id per selected
     * post, in selection order.
     */
    private List<String> collectIds(List<PostSummaryItem.Data> selections) {
        List<String> ids = new ArrayList<>();
        if (selections == null || selections.isEmpty()) {
            return ids;
        }
        for (PostSummaryItem.Data data : selections) {
            ids.add(data.id);
        }
        return ids;
    }
}
