/*
 * Declares the calls between the post detail screen and its presenter. The presenter loads the
 * post and its comments, and runs likes, collects, deletes, follows and comment moderation. It
 * then reports back through the view's show, on, set and update methods. Position arguments let
 * the view change one comment row without redrawing the list.
 */
package com.fenvolin.jalbelor.fellowship.postdetail;

import com.fenvolin.jalbelor.base.mvp.IBasePresenter;
import com.fenvolin.jalbelor.base.mvp.IBaseViewer;
import com.fenvolin.jalbelor.fellowship.postdetail.model.CommentResult;
import com.fenvolin.jalbelor.fellowship.postdetail.model.ManagePost;
import com.fenvolin.jalbelor.fellowship.postdetail.model.PostDetail;
import com.fenvolin.jalbelor.network.api.IRequestError;

import java.util.List;

/**
 * Contract between PostDetailViewer (PostDetailView) and PostDetailPresenter.
 */
public interface PostDetailMvp {

    interface PostDetailView extends IBaseViewer {

        void showPostDetail(PostDetail.DataInfo dataInfo);

        /**
         * isLoadMore says whether this page continues an earlier load, and hasMore says whether a
         * further page exists.
         */
        void showComments(CommentResult.DataInfo data, boolean isLoadMore, boolean hasMore);

        CommentResult.DataInfo.CommentsInfo getLastComment();

        /**
         * diff and position name the change and the comment row it applies to.
         */
        void onCommentFavored(int diff, int position);

        void onCommentFavorFailed();

        void onPostDeleted();

        /**
         * position and the new status together let the view redraw just that comment.
         */
        void setCommentForbidden(int position, int status);

        void setCommentElite(int position, int isElite);

        void updateCollect(PostDetail.DataInfo dataInfo);

        void showLoadError(IRequestError e);

        void onFocusCircleSuccess();

        /**
         * Carries the same isLoadMore flag as loadComments, so the view can tell a first load from
         * a further page.
         */
        void onLoadCommentsFail(boolean isLoadMore);
    }

    interface PostDetailPresenter extends IBasePresenter {

        void loadPostDetail(boolean showLoading);

        /**
         * isLoadMore and order are passed straight through by the caller; the flag comes back in
         * showComments or onLoadCommentsFail.
         */
        void loadComments(boolean isLoadMore, int order);

        long getPostId();

        long getOrgId();

        void favorComment(int oper, long id, int position);

        void toggleLike();

        PostDetail.DataInfo getPostDetail();

        void deletePost();

        void managePost(int type);

        void forbidComment(long id, int oper, int position);

        void eliteComment(long id, int oper, int position);

        void updateComment(CommentResult.DataInfo.CommentsInfo comment, int role);

        void auditPost(int type);

        List<ManagePost> getManagePosts();

        List<CommentResult.DataInfo.Sort> getSortTypes();

        void toggleCollect();

        void followOrg();

        /**
         * Paired with clearSelectedComment, which resets whatever this returns.
         */
        CommentResult.DataInfo.CommentsInfo getSelectedComment();

        void clearSelectedComment();
    }
}
