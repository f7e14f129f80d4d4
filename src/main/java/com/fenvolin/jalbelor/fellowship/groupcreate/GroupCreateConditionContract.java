/*
 * Declares the two sides of the group creation condition screen: the presenter loads conditions
 * and opens the group info page, and the view receives the match result and the condition list.
 */
package com.fenvolin.jalbelor.fellowship.groupcreate;

import com.fenvolin.jalbelor.base.mvp.IBasePresenter;
import com.fenvolin.jalbelor.base.mvp.IBaseViewer;
import com.fenvolin.jalbelor.fellowship.groupcreate.model.GroupCreateValidateData;

import java.util.List;

public interface GroupCreateConditionContract {
    interface GroupCreateConditionView extends IBaseViewer {
        void setCreateButtonEnabled(boolean matched);
        void showConditions(List<GroupCreateValidateData.DataBean.ConditionsBean> conditions);

    }

    interface GroupCreateConditionPresenter extends IBasePresenter {
        void loadConditions();
        void openGroupInfoPage();
    }
}
