/*
 * Defines the topic home contract. View2 is the set of callbacks the presenter uses to fill and
 * update the screen, and Presenter is the set of actions the viewer triggers from lifecycle,
 * scrolling and buttons.
 */
package com.fenvolin.jalbelor.fellowship.topic;

import com.fenvolin.jalbelor.base.mvp.IBasePresenter;
import com.fenvolin.jalbelor.base.mvp.IBaseViewer;
import com.fenvolin.jalbelor.fellowship.topic.model.TopicInfoResult;
import com.fenvolin.jalbelor.fellowship.topic.model.TopicPostResult;

public interface TopicHomeContract {

    interface View2 extends IBaseViewer {

        void onDataLoadFinished();

        void showTopicInfo(TopicInfoResult.DataBean data);

        /**
         * With clear true the viewer replaces its post list; with false it appends the page.
         */
        void showPosts(TopicPostResult.DataBean data, boolean clear);

        void setNoMoreVisible(boolean visible);

        void updateFollowState(boolean isFollow);

        void enableOptionsMenu(boolean enable);
    }

    interface Presenter extends IBasePresenter {

        void loadTopicInfo();

        void loadPosts(int status);

        void loadMorePosts(int status);

        void openCreatePost();

        void followOrg();

        TopicInfoResult getTopicInfo();

    }

}
