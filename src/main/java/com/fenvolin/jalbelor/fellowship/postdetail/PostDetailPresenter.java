/*
 * Runs a post-detail screen. When the view attaches, it reads the post id, circle id, source and
 * an optional reply target from the arguments. It then sends asynchronous requests through
 * ApiExecManager for the post, its comments and each interaction or moderation action, and each
 * callback reports back through getViewer(), toasts or the loading calls. The fetched detail is
 * kept in postData and shared: toggleLike and toggleCollect change it in place, getManagePosts
 * derives menu actions from it, and loadDetail replaces it and may overwrite orgId. Those readers
 * depend on a successful loadPostDetail first, because getPostDetail returns null until then.
 */
package com.fenvolin.jalbelor.fellowship.postdetail;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.fenvolin.android.lib.wdutils.WDPreferenceUtils;
import com.fenvolin.android.lib.wdutils.WDToastUtils;
import com.fenvolin.lib.mvp.itfc.IViewer;
import com.fenvolin.jalbelor.base.mvp.BasePresenter;
import com.fenvolin.jalbelor.base.util.WDBusinessUtils;
import com.fenvolin.jalbelor.fellowship.postdetail.model.CommentResult;
import com.fenvolin.jalbelor.fellowship.postdetail.model.ManagePost;
import com.fenvolin.jalbelor.fellowship.postdetail.model.PostDetail;
import com.fenvolin.jalbelor.fellowship.postdetail.model.PostLike;
import com.fenvolin.jalbelor.fellowship.postmanage.ErrorMessages;
import com.fenvolin.jalbelor.fellowship.postmanage.model.ManageResult;
import com.fenvolin.jalbelor.fellowship.utils.BroadcastSender;
import com.fenvolin.jalbelor.framework.SharedStorage;
import com.fenvolin.jalbelor.network.ApiExecManager;
import com.fenvolin.jalbelor.network.Callback;
import com.fenvolin.jalbelor.network.api.IRequestError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PostDetailPresenter extends BasePresenter<PostDetailMvp.PostDetailView> implements PostDetailMvp.PostDetailPresenter {
    /**
     * Holds -1 when the argument is missing both as a long and as a parseable string.
     */
    private long postId;
    private long orgId;
    /**
     * Sent with every detail request. It is -1 when the argument is absent, and a successful
     * manage action of type 2 sets it to 1.
     */
    private int source;
    /**
     * Stays null until the first successful detail load and is replaced by each later one. Like,
     * collect, follow and the menu builder all read or change this same object.
     */
    private PostDetail.DataInfo postData;

    /**
     * The reply target built from the arguments, or null. It is read through getSelectedComment
     * and dropped by clearSelectedComment.
     */
    private CommentResult.DataInfo.CommentsInfo replyComment;

    @Override
    public <T extends IViewer> void onAttachViewer(T viewer) {
        super.onAttachViewer(viewer);
        // The id may arrive as a long or as a string. getLong returns the -1 default when no long
        // is stored, so the string form is tried next: "123" gives 123, while a missing or
        // non-numeric string makes parseLong throw and leaves -1.
        postId = getArguments().getLong("postId", -1);
        if (postId == -1) {
            String postIdStr = getArguments().getString("postId");
            try {
                postId = Long.parseLong(postIdStr);
            } catch (Exception e) {
                postId = -1;
            }
        }
        // Defaults to 0 when absent. A successful detail load may later replace it with the
        // current circle's id.
        orgId = getArguments().getLong("orgId");
        source = getArguments().getInt("source", -1);
        String nickName = getArguments().getString("nickName");
        String replyUserId = getArguments().getString("replyUserId");
        String replyId = getArguments().getString("replyId");
        // A reply target is built only when all three strings are non-empty. A non-numeric replyId
        // throws in parseLong, and the catch resets replyComment to null so no half-built target
        // is left behind.
        if (!TextUtils.isEmpty(nickName) && !TextUtils.isEmpty(replyUserId)
                && !TextUtils.isEmpty(replyId)) {
            replyComment = new CommentResult.DataInfo.CommentsInfo();
            try {
                replyComment.setId(Long.parseLong(replyId));
                CommentResult.DataInfo.CommentsInfo.UserInfoInfo userInfoInfo = new CommentResult.DataInfo.CommentsInfo.UserInfoInfo();
                userInfoInfo.setSellerId(replyUserId);
                userInfoInfo.setNickName(nickName);
                replyComment.setUserInfo(userInfoInfo);
            } catch (Exception e) {
                WDBusinessUtils.dealWithException(e);
                replyComment = null;
            }
        }
    }

    @Override
    public void loadPostDetail(boolean showLoading) {
        // With showLoading false no loader is shown here, and loadDetail then hides whatever
        // loader the caller had shown.
        if (showLoading) {
            showLoading();
        }
        loadDetail(showLoading);
    }

    @Override
    public void loadComments(boolean isLoadMore, int order) {
        // order goes into the request's sort field, as one of the types listed by getSortTypes.
        requestComments(order, isLoadMore);
    }

    @Override
    public long getPostId() {
        return postId;
    }

    @Override
    public long getOrgId() {
        return orgId;
    }

    @Override
    public void favorComment(int oper, long id, int position) {
        sendCommentFavor(oper, id, position);
    }

    @Override
    public void toggleLike() {
        // The request direction comes from the flag before the local flip: a favored post sends
        // -1, otherwise 1. The count then moves by one and is floored at zero, so "5" becomes "4"
        // or "6", and "0" unliked stays "0". A non-numeric amount makes parseInt throw, so only
        // the flag flips and the amount text is kept.
        if (getPostDetail() != null) {
            sendLike(getPostDetail().isHasFavored() ? -1 : 1);
            String oldlikeStr = getPostDetail().getFavorAmount();
            try {
                int oldlike = Integer.parseInt(oldlikeStr);
                int likeCount;
                if (getPostDetail().isHasFavored()) {
                    getPostDetail().setHasFavored(false);
                    likeCount = oldlike - 1 > 0 ? oldlike - 1 : 0;
                } else {
                    getPostDetail().setHasFavored(true);
                    likeCount = ++oldlike;
                }
                getPostDetail().setFavorAmount(String.valueOf(likeCount));
            } catch (Exception e) {
                if (getPostDetail().isHasFavored()) {
                    getPostDetail().setHasFavored(false);
                } else {
                    getPostDetail().setHasFavored(true);
                }
            }
        }
    }

    @Override
    public PostDetail.DataInfo getPostDetail() {
        return postData;
    }

    @Override
    public void deletePost() {
        requestDeletePost();
    }

    @Override
    public void managePost(int type) {
        showLoading();
        requestManagePost(type);
    }

    @Override
    public void forbidComment(long id, int oper, int position) {
        requestForbidComment(id, oper, position);
    }

    @Override
    public void eliteComment(long id, int oper, int position) {
        requestCommentElite(id, oper, position);
    }

    @Override
    public void updateComment(CommentResult.DataInfo.CommentsInfo comment, int role) {
        // Roles 1 and 2 mark the comment as admin, and every other role clears the mark.
        // markAdmins applies this to each comment in a fetched page.
        if (role == 1 || role == 2) {
            comment.setAdmin(true);
        } else {
            comment.setAdmin(false);
        }
    }

    @Override
    public void auditPost(int type) {
        showLoading();
        requestAudit(type);
    }

    @Override
    public List<ManagePost> getManagePosts() {
        // Returns null before any detail has loaded; otherwise returns a fresh list on each call.
        if (getPostDetail() == null) {
            return null;
        }
        List<ManagePost> ret = new ArrayList<>();
        int up = getPostDetail().getUp();
        int status = getPostDetail().getStatus();
        // The pin entry comes first and only for statuses other than -1 and 0. up 0 offers pin
        // (type 3), up 1 offers unpin (type -3), and any other up value adds nothing.
        if (-1 != status && 0 != status) {
            switch (up) {
                case 0:
                    ret.add(createManageAction("置顶", 3));
                    break;
                case 1:
                    ret.add(createManageAction("取消置顶", -3));
                    break;
            }
        }

        // The status then picks the rest: -1 gives unblock (-2), 0 gives approve (1) and block
        // (2), and 1 gives feature (1). Any status outside -1 to 2 adds nothing more.
        switch (status) {
            case -1:
                ret.add(createManageAction("取消屏蔽", -2));
                break;
            case 0:
                ret.add(createManageAction("通过", 1));
                ret.add(createManageAction("屏蔽", 2));
                break;
            case 1:
                ret.add(createManageAction("精选", 1));
                // A pinned post in status 1 gets no block entry. Status 1 with up 0 gives pin,
                // feature, block and then maybe share.
                if (1 != up) {
                    ret.add(createManageAction("屏蔽", 2));
                }
                addShareAction(ret);
                break;
            case 2:
                // The first entry's label decides the spot for cancel-feature: it goes after an
                // unpin entry but in front of a pin entry. With up 1 the list is unpin(-3),
                // cancel-feature(-1); with up 0 it is cancel-feature(-1), pin(3).
                if (ret.size() > 0) {
                    if (ret.get(0).name.equals("取消置顶")) {
                        ret.add(createManageAction("取消精选", -1));
                    } else {
                        ret.add(0, createManageAction("取消精选", -1));
                    }
                } else {
                    ret.add(createManageAction("取消精选", -1));
                }
                addShareAction(ret);
                break;
        }
        return ret;
    }

    /**
     * Adds share (type -100) only when the role is 1 or 2 and the viewer is the author. It is
     * called only for statuses 1 and 2, after the other entries, and relies on postData being
     * non-null.
     */
    private void addShareAction(List<ManagePost> ret) {
        int role = getPostDetail().getRole();
        if (role == 2 || role == 1) {
            if (getPostDetail().getIsAuthor()) {
                ret.add(createManageAction("分享", -100));
            }
        }
    }

    /**
     * Pairs a menu label with the action code carried by that menu entry.
     */
    private ManagePost createManageAction(String name, int type) {
        ManagePost managePost = new ManagePost();
        managePost.name = name;
        managePost.type = type;
        return managePost;
    }

    @Override
    public List<CommentResult.DataInfo.Sort> getSortTypes() {
        // Always three entries in the same order, with sort types 3, -1 and 1. The view passes one
        // of these back as the order for loadComments.
        List<CommentResult.DataInfo.Sort> sorts = new ArrayList<>();
        CommentResult.DataInfo.Sort sort;
        for (int i = 0; i < 3; i++) {
            sort = new CommentResult.DataInfo.Sort();
            if (i == 0) {
                sort.setName("最热");
                sort.setType(3);
            } else if (i == 1) {
                sort.setName("最早");
                sort.setType(-1);
            } else {
                sort.setName("最新");
                sort.setType(1);
            }
            sorts.add(sort);
        }
        return sorts;
    }

    @Override
    public void toggleCollect() {
        if (getPostDetail() != null) {
            // This follows the same pattern as toggleLike. The request is chosen from the flag
            // before the toggle, then the flag and count flip locally. The request callbacks run
            // later, so they pass the already-flipped detail to the view.
            if (getPostDetail().getCollect()) {
                requestCancelCollect();
            } else {
                requestCollect();
            }
            // Uses the same arithmetic as likes: a collected post at "3" becomes "2", the count
            // never drops below zero, and a non-numeric amount flips only the flag.
            String oldCollectStr = getPostDetail().getCollectAmount();
            try {
                int oldCollect = Integer.parseInt(oldCollectStr);
                int collectCount;
                if (getPostDetail().getCollect()) {
                    getPostDetail().setCollect(false);
                    collectCount = oldCollect - 1 > 0 ? oldCollect - 1 : 0;
                } else {
                    getPostDetail().setCollect(true);
                    collectCount = ++oldCollect;
                }
                getPostDetail().setCollectAmount(String.valueOf(collectCount));
            } catch (Exception e) {
                if (getPostDetail().getCollect()) {
                    getPostDetail().setCollect(false);
                } else {
                    getPostDetail().setCollect(true);
                }
            }
        }
    }

    @Override
    public void followOrg() {
        showLoading();
        // The sellerId comes from account storage and is an empty string when nothing is saved.
        Map<String, String> params = new HashMap<>();
        params.put("sellerId", SharedStorage.getSharedStorage(SharedStorage.ModuleName.ACCOUNT).
                getString("sp_key_unit_account_shopId", ""));
        params.put("orgId", String.valueOf(orgId));
        ApiExecManager.getInstance().asyncThorRequest("hermes",
                "org.focus", "1.0", params,
                new Callback.DefaultCommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // On success the cached detail is marked with join status 2 without a
                        // reload, and a broadcast with code -100 goes out for this post.
                        postData.getJoinCircleVO().setJoinCircleStatus(2);
                        getViewer().onFocusCircleSuccess();
                        BroadcastSender.sendPostDetailBroadcast(postId, -100);
                    }

                    @Override
                    public void onFail(IRequestError error) {
                        showToast(error);
                    }

                    @Override
                    public void onFinished() {
                        // onFinished hides the loader whether the request succeeded or failed.
                        hideLoading();
                    }
                });
    }

    @Override
    public CommentResult.DataInfo.CommentsInfo getSelectedComment() {
        return replyComment;
    }

    @Override
    public void clearSelectedComment() {
        replyComment = null;
    }

    /**
     * The first page uses fixed markers: queryTime -1, favorAmount -1 and elite 1. Load-more
     * instead sends the last shown comment's creation time, favor amount and elite flag as the
     * cursor, so the view must already hold at least one comment. Page size is fixed at 20.
     */
    private void requestComments(int sortType, boolean isLoadMore) {
        JSONObject request = new JSONObject();
        request.put("articleId", postId);
        JSONObject page = new JSONObject();
        if (!isLoadMore) {
            page.put("queryTime", -1);
        } else {
            page.put("queryTime", getViewer().getLastComment().getGmtCreate());
        }
        page.put("size", 20);
        page.put("sort", sortType);
        request.put("page", page);
        if (!isLoadMore) {
            request.put("favorAmount", -1);
        } else {
            request.put("favorAmount", getViewer().getLastComment().getFavorAmount());
        }
        if (!isLoadMore) {
            request.put("elite", 1);
        } else {
            request.put("elite", getViewer().getLastComment().getElite());
        }
        ApiExecManager.getInstance().asyncThorRequest("hermes",
                "org.comment.list", "1.0", request,
                new Callback.DefaultCommonCallback<CommentResult>() {
                    @Override
                    public void onSuccess(CommentResult commentResult) {
                        // A null result or null data shows nothing, though a first-page load still
                        // hides its loader. Admin marks are set before the view sees the comments.
                        if (commentResult != null && commentResult.getData() != null) {
                            markAdmins(commentResult.getData().getComments(), commentResult.getData().getRole());
                            getViewer().showComments(commentResult.getData(), isLoadMore, commentResult.isHasMore());
                        }
                        // Only first-page responses hide the loader; a load-more response leaves
                        // the loader state alone.
                        if (!isLoadMore) {
                            hideLoading();
                        }
                    }

                    @Override
                    public void onFail(IRequestError error) {
                        // A failure hides the loader in either mode and tells the view which mode
                        // failed, so it can reset the right indicator.
                        hideLoading();
                        showToast(error);
                        getViewer().onLoadCommentsFail(isLoadMore);
                    }
                });
    }

    private void loadDetail(final boolean showLoading) {
        JSONObject request = new JSONObject();
        request.put("id", postId);
        request.put("source", source);
        ApiExecManager.getInstance().asyncThorRequest("hermes",
                "org.article.detail", "1.0", request,
                new Callback.DefaultCommonCallback<PostDetail>() {
                    @Override
                    public void onSuccess(PostDetail postDetail) {
                        // A silent reload hides the loader that its caller showed, for example
                        // managePost or auditPost.
                        if (!showLoading) {
                            hideLoading();
                        }
                        // A null response or null data keeps the previous postData and calls
                        // nothing on the view.
                        if (postDetail != null && postDetail.getData() != null) {
                            postData = postDetail.getData();
                            // orgId follows the post's current circle when the response carries
                            // one; otherwise it keeps the argument value.
                            if (getPostDetail().getJoinCircleVO() != null && getPostDetail().getJoinCircleVO().getCurrCircleVO() != null) {
                                orgId = getPostDetail().getJoinCircleVO().getCurrCircleVO().getId();
                            }
                            getViewer().showPostDetail(getPostDetail());
                        }
                    }

                    @Override
                    public void onFail(IRequestError error) {
                        hideLoading();
                        // A load that showed its own loader reports through the view's error
                        // state, while silent reloads only show a toast.
                        if (showLoading) {
                            getViewer().showLoadError(error);
                        } else {
                            showToast(error);
                        }
                    }
                });
    }

    /**
     * operate and position are echoed back to the view so it can update that single row on
     * success.
     */
    private void sendCommentFavor(final int operate, long id, final int position) {
        JSONObject commentFav = new JSONObject();
        commentFav.put("id", id);
        commentFav.put("oper", operate);
        commentFav.put("articleId", postId);
        ApiExecManager.getInstance().asyncThorRequest("hermes",
                "org.comment.addFavor", "1.0", commentFav,
                new Callback.DefaultCommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        getViewer().onCommentFavored(operate, position);
                    }

                    @Override
                    public void onFail(IRequestError error) {
                        showToast(error);
                        getViewer().onCommentFavorFailed();
                    }
                });
    }

    /**
     * type is 1 to like and -1 to unlike, as chosen by toggleLike.
     */
    private void sendLike(int type) {
        JSONObject likePost = new JSONObject();
        likePost.put("type", type);
        likePost.put("id", postId);
        ApiExecManager.getInstance().asyncThorRequest("hermes",
                "org.article.interact", "1.0", likePost,
                new Callback.DefaultCommonCallback<PostLike>() {
                    @Override
                    public void onSuccess(PostLike post) {
                        // Success does something only when the server returns a non-empty score
                        // message: it stores a "post_like" preference flag and shows that message.
                        if (post != null && post.data != null && !TextUtils.isEmpty(post.data.addScoreToast)) {
                            WDPreferenceUtils.saveBoolean(getContext(), "post_like", true);
                            WDToastUtils.show(getContext(), post.data.addScoreToast);
                        }
                    }

                    @Override
                    public void onFail(IRequestError error) {
                        showToast(error);
                    }
                });
    }

    private void requestDeletePost() {
        JSONObject deletePost = new JSONObject();
        deletePost.put("id", postId);
        ApiExecManager.getInstance().asyncThorRequest("hermes",
                "org.article.delete", "1.0", deletePost,
                new Callback.DefaultCommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // The delete broadcast goes out before the view is told, so other screens
                        // learn of the deletion even if this view then closes.
                        BroadcastSender.sendDeletePostBroadcast(postId);
                        getViewer().onPostDeleted();
                    }

                    @Override
                    public void onFail(IRequestError error) {
                        showToast(error);
                    }
                });
    }

    private void requestManagePost(final int type) {
        JSONObject managePost = new JSONObject();
        managePost.put("id", postId);
        managePost.put("type", type);
        ApiExecManager.getInstance().asyncThorRequest("hermes",
                "org.article.manage", "1.0", managePost,
                new Callback.DefaultCommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // Every negative type shares one cancel toast. Type 2 also sets source to
                        // 1, which the reload below sends. A non-negative type other than 1, 2 or
                        // 3 shows no toast.
                        if (type < 0) {
                            showToast("已取消");
                        } else {
                            switch (type) {
                                case 1:
                                    showToast("已精选");
                                    break;
                                case 2:
                                    showToast("已屏蔽");
                                    source = 1;
                                    break;
                                case 3:
                                    showToast("已置顶");
                                    break;
                            }
                        }
                        // The reload runs without its own loader and hides the one shown by
                        // managePost. The broadcast is sent immediately, not after the reload.
                        loadPostDetail(false);
                        BroadcastSender.sendPostDetailBroadcast(postId, type);
                    }

                    @Override
                    public void onFail(IRequestError error) {
                        // Hides the loader shown by managePost, since no reload follows a failure.
                        hideLoading();
                        showToast(error);
                    }
                });
    }

    private void requestForbidComment(long id, final int opearte, final int position) {
        JSONObject managePost = new JSONObject();
        managePost.put("id", id);
        managePost.put("articleId", postId);
        managePost.put("oper", opearte);
        ApiExecManager.getInstance().asyncThorRequest("hermes",
                "org.comment.forbidComment", "1.0", managePost,
                new Callback.DefaultCommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // oper 1 sets the row's forbidden state to 0 and oper -1 sets it to -1.
                        // Any other value leaves the view unchanged.
                        if (opearte == 1) {
                            getViewer().setCommentForbidden(position, 0);
                        } else if (opearte == -1) {
                            getViewer().setCommentForbidden(position, -1);
                        }
                    }

                    @Override
                    public void onFail(IRequestError error) {
                        showToast(error);
                    }
                });
    }

    private void requestCommentElite(long id, final int operate, final int position) {
        JSONObject managePost = new JSONObject();
        managePost.put("id", id);
        managePost.put("articleId", postId);
        managePost.put("oper", operate);
        ApiExecManager.getInstance().asyncThorRequest("hermes",
                "org.comment.elite", "1.0", managePost,
                new Callback.DefaultCommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // oper 1 sets the row's elite state to 1 and oper -1 sets it to 0. Any
                        // other value leaves the view unchanged.
                        if (operate == 1) {
                            getViewer().setCommentElite(position, 1);
                        } else if (operate == -1) {
                            getViewer().setCommentElite(position, 0);
                        }
                    }

                    @Override
                    public void onFail(IRequestError error) {
                        showToast(error);
                    }
                });
    }

    /**
     * Sends a batch audit whose id list holds only this post, with type passed through unchanged.
     */
    private void requestAudit(int type) {
        Map<String, Object> params = new HashMap<>();
        List<Long> ids = new ArrayList<>();
        ids.add(postId);
        params.put("ids", ids);
        params.put("type", type);
        ApiExecManager.getInstance()
                .asyncThorRequest("hermes",
                        "org.article.auditBatch",
                        "1.0",
                        params,
                        new Callback.DefaultCommonCallback<ManageResult>() {
                            @Override
                            public void onSuccess(ManageResult result) {
                                // A response without data.success counts as a failure even when
                                // the request itself succeeded. The loader is hidden here because
                                // no reload follows.
                                if (result == null || result.data == null || !result.data.success) {
                                    hideLoading();
                                    showToast("操作失败");
                                    return;
                                }
                                // The success toast is the same for every audit type. The silent
                                // reload then hides the loader shown by auditPost.
                                showToast("已通过");
                                loadDetail(false);
                            }

                            @Override
                            public void onFail(IRequestError error) {
                                hideLoading();
                                // The message text comes from ErrorMessages instead of the
                                // showToast(error) overload used elsewhere.
                                showToast(ErrorMessages.getErrorMessage(error));
                            }
                        });
    }

    private void markAdmins(List<CommentResult.DataInfo.CommentsInfo> docs, int role) {
        // A null or empty list is skipped.
        if (docs != null && docs.size() > 0) {
            for (CommentResult.DataInfo.CommentsInfo comment : docs) {
                updateComment(comment, role);
            }
        }
    }

    private void requestCollect() {
        Map<String, Object> params = new HashMap<>();
        // Both collect requests send the same parameters, the post id as targetId and the constant
        // type 2, and differ only in the endpoint.
        params.put("targetId", postId);
        params.put("type", 2);
        ApiExecManager.getInstance().asyncThorRequest("hermes", "collect.add",
                "1.0", params,
                new Callback.DefaultCommonCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // Reads the detail when the callback runs, by which time toggleCollect has
                        // already flipped its flag and count.
                        if (getPostDetail() != null) {
                            getViewer().updateCollect(getPostDetail());
                        }
                    }

                    @Override
                    public void onFail(IRequestError error) {
                        showToast(error);
                    }
                });
    }

    private void requestCancelCollect() {
        Map<String, Object> params = new HashMap<>();
        params.put("targetId", postId);
        params.put("type", 2);
        ApiExecManager.getInstance().asyncThorRequest("hermes", "collect.cancel",
                "1.0", params,
                new Callback.DefaultCommonCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // On success the view gets the already-flipped detail.
                        if (getPostDetail() != null) {
                            getViewer().updateCollect(getPostDetail());
                        }
                    }

                    @Override
                    public void onFail(IRequestError error) {
                        showToast(error);
                    }
                });
    }
}
