/*
 * Declares both sides of the blocked-posts screen: the viewer adds replace and append of post
 * lists to the shared list callbacks, and the presenter loads pages and lifts blocks.
 */
package com.fenvolin.jalbelor.fellowship.postmanage.blocked;

import com.fenvolin.jalbelor.base.mvp.IBasePresenter;
import com.fenvolin.jalbelor.fellowship.postmanage.PostListViewer;
import com.fenvolin.jalbelor.fellowship.postmanage.model.PostSummaryItem;

import java.util.List;

public interface PostBlockedContract {

    interface BlockedViewer extends PostListViewer {

        void showPosts(List<PostSummaryItem.Data> postList);

        void appendPosts(List<PostSummaryItem.Data> postList);

    }

    interface BlockedPresenter extends IBasePresenter {

        /**
         * BlockedPresenterImpl treats an offset of 0 or below as a refresh.
         */
        void loadPage(String orgId, int offset);

        void cancelBlock(String postId);
    }

}
