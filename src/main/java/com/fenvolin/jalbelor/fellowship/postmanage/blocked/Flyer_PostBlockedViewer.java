/*
 * Pairs the blocked-posts contract name with a presenter: each instance creates one
 * BlockedPresenterImpl and returns that same object from every getPresenter call.
 */
package com.fenvolin.jalbelor.fellowship.postmanage.blocked;

import com.fenvolin.lib.mvp.itfc.IViewerFlyer;

public final class Flyer_PostBlockedViewer implements IViewerFlyer<PostBlockedContract.BlockedPresenter> {
    private PostBlockedContract.BlockedPresenter mPresenter;

    public Flyer_PostBlockedViewer() {
        mPresenter = new BlockedPresenterImpl();
    }

    public PostBlockedContract.BlockedPresenter getPresenter() {
        return mPresenter;
    }

    public String getContractName() {
        return "fellowship/postblocked";
    }

    public String getViewerName() {
        return "";
    }
}
