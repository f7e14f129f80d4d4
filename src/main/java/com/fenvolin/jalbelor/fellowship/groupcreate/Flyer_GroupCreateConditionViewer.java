/*
 * Pairs the group creation condition contract with a single GroupCreateConditionPresenterImpl,
 * made in the constructor and returned by every getPresenter call. It uses the same contract name
 * that Sign_GroupCreateConditionContract reports.
 */
package com.fenvolin.jalbelor.fellowship.groupcreate;

import com.fenvolin.lib.mvp.itfc.IViewerFlyer;

public final class Flyer_GroupCreateConditionViewer implements IViewerFlyer<
        GroupCreateConditionContract.GroupCreateConditionPresenter> {
    private GroupCreateConditionContract.GroupCreateConditionPresenter mPresenter;

    public Flyer_GroupCreateConditionViewer() {
        mPresenter = new GroupCreateConditionPresenterImpl();
    }

    @Override
    public GroupCreateConditionContract.GroupCreateConditionPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public String getContractName() {
        return "fellowship/groupcreatecondition";
    }

    @Override
    public String getViewerName() {
        // Sign_GroupCreateConditionContract maps an empty viewer name to
        // GroupCreateConditionViewer.
        return "";
    }
}
