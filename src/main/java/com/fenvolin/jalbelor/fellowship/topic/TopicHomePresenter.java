/*
 * Drives the topic home screen: it reads topic and org ids from the viewer's arguments, fetches
 * topic details and a paged post list through the hermes API, and pushes the results to the View2
 * viewer. The topic load and the first-page post load run in parallel, each tracked by its own
 * flag, so the viewer hears onDataLoadFinished once both are done. Paging uses queryTime as a
 * cursor taken from the last post, and hasMore from each response; loadPosts resets both.
 */
package com.fenvolin.jalbelor.fellowship.topic;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.fenvolin.lib.mvp.itfc.IViewer;
import com.fenvolin.jalbelor.base.mvp.BasePresenter;
import com.fenvolin.jalbelor.base.util.LogModule;
import com.fenvolin.jalbelor.base.util.SendStatisticsLog;
import com.fenvolin.jalbelor.base.util.WDWebPageHelper;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.topic.model.TopicInfoResult;
import com.fenvolin.jalbelor.fellowship.topic.model.TopicPostResult;
import com.fenvolin.jalbelor.fellowship.utils.FellowshipTracker;
import com.fenvolin.jalbelor.fellowship.utils.FellowshipUiUtils;
import com.fenvolin.jalbelor.network.ApiExecManager;
import com.fenvolin.jalbelor.network.Callback;
import com.fenvolin.jalbelor.network.WDHttpUtils;
import com.fenvolin.jalbelor.network.api.IRequestError;

import java.util.HashMap;
import java.util.Map;

public class TopicHomePresenter extends BasePresenter<TopicHomeContract.View2> implements TopicHomeContract.Presenter {

    /**
     * Parsed from the arguments in onAttachViewer; they stay 0 when the arguments are missing or
     * not numeric.
     */
    private long topicId;
    private long orgId;

    /**
     * Set from orgInfo of a successful topic detail load; it is null until then, and
     * openCreatePost passes it as is.
     */
    private String createPostUrl;

    /**
     * hasMore and queryTime form the paging state: queryTime -1 asks for the first page, and later
     * values are the update time of the last post received.
     */
    private boolean hasMore;
    private long queryTime = -1;

    /**
     * isLoadingTopic and isLoadingPosts gate onAllRequestsFinished; isLoadingMore only stops
     * overlapping load-more calls.
     */
    private boolean isLoadingTopic;
    private boolean isLoadingPosts;
    private boolean isLoadingMore;

    /**
     * Latest successful topic detail response, read by the viewer's share menu through
     * getTopicInfo.
     */
    private TopicInfoResult topicInfoResult;

    @Override
    public <T extends IViewer> void onAttachViewer(T viewer) {
        super.onAttachViewer(viewer);
        Bundle param = getArguments();
        String topicIdStr = param.getString("topicId", "");
        String orgIdStr = param.getString("orgId", "");
        // If either id is missing, this logs and stops, leaving the ids at 0 and sending no
        // statistics log.
        if (TextUtils.isEmpty(topicIdStr) || TextUtils.isEmpty(orgIdStr)) {
            FellowshipTracker.getLogger().e("param is empty..");
            return;
        }
        // Long.valueOf throws NumberFormatException on text such as "12a". orgId is parsed first,
        // so it may keep a value when topicId fails.
        try {
            orgId = Long.valueOf(orgIdStr);
            topicId = Long.valueOf(topicIdStr);
        } catch (Exception e) {
            FellowshipTracker.getLogger().e("param cast error..");
            return;
        }
        SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503119,
                String.valueOf(topicId), String.valueOf(orgId));
    }

    @Override
    public void openCreatePost() {
        SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503130, String.valueOf(topicId), null);
        // If topic info has not loaded or had no orgInfo, the url put here is null.
        Bundle bundle = new Bundle();
        bundle.putString("url", createPostUrl);
        WDWebPageHelper.openWebPage(getContext(), bundle);
    }

    @Override
    public void followOrg() {
        SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503131, String.valueOf(topicId), null);
        // The loading view shown here is hidden again in onFinished.
        showLoading(null, false, false);
        Map<String, Object> param = new HashMap<>(1);
        param.put("orgId", orgId);
        ApiExecManager.getInstance().asyncThorRequest("hermes", "org.focus", "1.0",
                param, new Callback.DefaultCommonCallback<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        getViewer().updateFollowState(true);
                        showToast("关注成功");
                    }

                    @Override
                    public void onFail(IRequestError error) {
                        // On failure the viewer returns to the not-followed state, so the follow
                        // button shows again.
                        getViewer().updateFollowState(false);
                        FellowshipUiUtils.showRequestError(error);
                    }

                    @Override
                    public void onFinished() {
                        hideLoading();
                    }
                });
    }

    @Override
    public void loadTopicInfo() {
        // This flag is cleared in onFinished, and onAllRequestsFinished then checks whether the
        // post load is also done.
        isLoadingTopic = true;
        JSONObject param = new JSONObject();
        param.put("orgId", orgId);
        param.put("topicId", topicId);
        ApiExecManager.getInstance().asyncThorRequest("hermes", "org.topic.detail", "1.0", param, new Callback.DefaultCommonCallback<TopicInfoResult>() {
            @Override
            public void onSuccess(TopicInfoResult result) {
                if (result != null && result.data != null) {
                    topicInfoResult = result;
                    getViewer().showTopicInfo(result.data);
                    // The create-post url gets identifier and source parameters appended; without
                    // orgInfo the previous url stays.
                    if (result.data.orgInfo != null) {
                        createPostUrl = result.data.orgInfo.h5PostCreateUrl;
                        createPostUrl = WDHttpUtils.appendUrlParam(createPostUrl, "identifier", "TopicHomePage");
                        createPostUrl = WDHttpUtils.appendUrlParam(createPostUrl, "source", "source_for_publish_post");
                    }
                } else {
                    // A response without data is treated as a network error.
                    showError(R.string.network_error_toast);
                }
            }

            @Override
            public void onFail(IRequestError error) {
                // Falls back to the generic network error text when the error carries no
                // description.
                if (TextUtils.isEmpty(error.getDescription())) {
                    showError(R.string.network_error_toast);
                } else {
                    showError(error.getDescription());
                }
            }

            @Override
            public void onFinished() {
                isLoadingTopic = false;
                onAllRequestsFinished();
            }
        });
    }

    @Override
    public void loadPosts(int status) {
        // hasMore and queryTime are reset before buildPostListParams reads them, so this request
        // asks for the first page.
        isLoadingPosts = true;
        hasMore = true;
        queryTime = -1;

        ApiExecManager.getInstance().asyncThorRequest("hermes", "org.topic.article.list", "1.0",
                buildPostListParams(status), new Callback.DefaultCommonCallback<TopicPostResult>() {
                    @Override
                    public void onSuccess(TopicPostResult result) {
                        if (result != null && result.data != null) {
                            // The share menu is enabled only when posts load; a failure disables
                            // it.
                            getViewer().enableOptionsMenu(true);
                            getViewer().showPosts(result.data, true);
                            // The cursor for loadMorePosts comes from the last post of this page.
                            updateQueryTime(result.data);
                            hasMore = result.data.hasMore;
                        } else {
                            showError(R.string.network_error_toast);
                        }
                    }

                    @Override
                    public void onFail(IRequestError error) {
                        getViewer().enableOptionsMenu(false);
                        if (TextUtils.isEmpty(error.getDescription())) {
                            showError(R.string.network_error_toast);
                        } else {
                            showError(error.getDescription());
                        }
                    }

                    @Override
                    public void onFinished() {
                        isLoadingPosts = false;
                        onAllRequestsFinished();
                    }
                });
    }

    @Override
    public void loadMorePosts(int status) {
        // Skips while another load-more or a first-page load is running, or when the last page
        // reported no more; the scroll listener may call this many times.
        if (isLoadingMore || isLoadingPosts || !hasMore) {
            return;
        }
        isLoadingMore = true;
        ApiExecManager.getInstance().asyncThorRequest("hermes", "org.topic.article.list", "1.0",
                buildPostListParams(status), new Callback.DefaultCommonCallback<TopicPostResult>() {
                    @Override
                    public void onSuccess(TopicPostResult result) {
                        if (result != null && result.data != null) {
                            // Appends to the list; a result without data is ignored and no error
                            // is shown.
                            getViewer().showPosts(result.data, false);
                            updateQueryTime(result.data);
                            hasMore = result.data.hasMore;
                            getViewer().setNoMoreVisible(!hasMore);
                        }
                    }

                    @Override
                    public void onFail(IRequestError error) {
                        // On failure hasMore and queryTime are kept, so the next scroll retries
                        // the same page.
                        FellowshipUiUtils.showRequestError(error);
                        getViewer().setNoMoreVisible(false);
                    }

                    @Override
                    public void onFinished() {
                        // This load never calls onAllRequestsFinished, so it does not end the
                        // page's loading indicator.
                        isLoadingMore = false;
                    }
                });
    }

    @Override
    public TopicInfoResult getTopicInfo() {
        return topicInfoResult;
    }

    /**
     * Example: topic detail finishes first while isLoadingPosts is still true, so nothing happens.
     * When the posts finish, both flags are false and the viewer is notified once.
     */
    private void onAllRequestsFinished() {
        if (!isLoadingPosts && !isLoadingTopic) {
            getViewer().onDataLoadFinished();
        }
    }

    /**
     * Request body: topicId and status at the top level, plus a page object with sort 1, size 10
     * and the current queryTime cursor.
     */
    private JSONObject buildPostListParams(int status) {
        JSONObject param = new JSONObject();
        param.put("topicId", topicId);
        param.put("status", status);
        JSONObject page = new JSONObject();
        page.put("sort", 1);
        page.put("size", 10);
        page.put("queryTime", queryTime);
        param.put("page", page);
        return param;
    }

    /**
     * The cursor is the gmtUpdate of the last item. For example, a page of 10 posts whose tenth
     * has gmtUpdate t makes the next request send queryTime t. An empty list, or a last item
     * without an article, leaves it unchanged.
     */
    private void updateQueryTime(TopicPostResult.DataBean data) {
        if (data.list != null && data.list.size() > 0) {
            TopicPostResult.FeedItemBean feedItem = data.list.get(data.list.size() - 1);
            if (feedItem != null && feedItem.article != null) {
                queryTime = feedItem.article.gmtUpdate;
            }
        }
    }
}
