/*
 * Defines both sides of the group chat application screen: the presenter checks the group's join
 * conditions and submits the join, and the viewer shows the match result or an apply error.
 */
package com.fenvolin.jalbelor.fellowship.groupapply;

import com.fenvolin.jalbelor.base.mvp.IBasePresenter;
import com.fenvolin.jalbelor.base.mvp.IBaseViewer;
import com.fenvolin.jalbelor.fellowship.groupapply.model.GroupMatchData;
import com.fenvolin.jalbelor.network.api.IRequestError;

public interface ChattingApplyContract {

    interface ChattingApplyViewContract extends IBaseViewer {
        /*展示粉丝群申请条件匹配结果*/
        void showMatchData(GroupMatchData.DataBean data);

        /*申请加入粉丝群错误提示*/
        void showApplyError(IRequestError error);
    }

    interface ChattingApplyPresenterContract extends IBasePresenter {
        void queryMatch();

        void joinGroup();
    }
}
