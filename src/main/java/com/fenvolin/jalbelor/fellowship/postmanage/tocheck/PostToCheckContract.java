/*
 * Contract between the post review list screen and its presenter. The presenter loads pages of
 * posts into the viewer and tracks which posts are selected. It then sends a pass or block
 * decision for the selection, and the viewer disables its action buttons whenever the selection is
 * reset.
 */
package com.fenvolin.jalbelor.fellowship.postmanage.tocheck;

import com.fenvolin.jalbelor.base.mvp.IBasePresenter;
import com.fenvolin.jalbelor.fellowship.postmanage.PostListViewer;
import com.fenvolin.jalbelor.fellowship.postmanage.model.PostSummaryItem;

import java.util.List;

public interface PostToCheckContract {

    interface ViewerContract extends PostListViewer {

        void showItems(List<PostSummaryItem.Data> items);

        void appendItems(List<PostSummaryItem.Data> items);

        void disableActions();

    }

    interface PresenterContract extends IBasePresenter {

        /**
         * A page of 0 or less means refresh (replace the list), and any higher page appends.
         */
        void loadPosts(String orgId, int page);

        void updateSelection(PostSummaryItem.Data data);

        /**
         * The viewer calls this right after updateSelection to decide whether the pass and block
         * buttons are enabled.
         */
        boolean isSelectionEmpty();

        void confirmPass();

        void confirmBlock();

    }
}
