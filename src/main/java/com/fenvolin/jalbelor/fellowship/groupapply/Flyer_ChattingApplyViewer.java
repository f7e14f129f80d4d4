/*
 * Pairs the chattingapply contract name with a ChattingApplyPresenter created when this object is
 * built. getPresenter returns that same instance on every call, and the viewer name is empty.
 */
package com.fenvolin.jalbelor.fellowship.groupapply;

import com.fenvolin.lib.mvp.itfc.IViewerFlyer;

public final class Flyer_ChattingApplyViewer implements IViewerFlyer<ChattingApplyContract.ChattingApplyPresenterContract> {
    private ChattingApplyContract.ChattingApplyPresenterContract mPresenter = new ChattingApplyPresenter();

    public Flyer_ChattingApplyViewer() {
    }

    @Override
    public ChattingApplyContract.ChattingApplyPresenterContract getPresenter() {
        return this.mPresenter;
    }

    public String getContractName() {
        return "fellowship/chattingapply";
    }

    public String getViewerName() {
        return "";
    }
}
