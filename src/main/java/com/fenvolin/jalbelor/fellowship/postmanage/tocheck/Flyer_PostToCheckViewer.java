/*
 * Registers the post review screen under the contract name "fellowship/posttocheck", the same name
 * Sign_PostToCheckContract returns. Each flyer creates its own PostToCheckPresenter when it is
 * constructed and always returns that same instance.
 */
package com.fenvolin.jalbelor.fellowship.postmanage.tocheck;

import com.fenvolin.lib.mvp.itfc.IViewerFlyer;

public final class Flyer_PostToCheckViewer implements IViewerFlyer<PostToCheckContract.PresenterContract> {

    private PostToCheckContract.PresenterContract mPresenter = new PostToCheckPresenter();

    @Override
    public PostToCheckContract.PresenterContract getPresenter() {
        return mPresenter;
    }

    @Override
    public String getViewerName() {
        return "";
    }

    @Override
    public String getContractName() {
        return "fellowship/posttocheck";
    }
}
