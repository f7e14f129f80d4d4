package com.fenvolin.jalbelor.fellowship.postdetail;

import com.fenvolin.lib.mvp.itfc.IViewerFlyer;

/**
 * Ties the "fellowship/postdetail" contract to a PostDetailPresenter created once per flyer.
 */
public final class Flyer_PostDetailViewer implements IViewerFlyer<PostDetailMvp.PostDetailPresenter> {
    private PostDetailMvp.PostDetailPresenter mPresenter;

    public Flyer_PostDetailViewer() {
        mPresenter = new PostDetailPresenter();
    }

    public PostDetailMvp.PostDetailPresenter getPresenter() {
        return mPresenter;
    }

    public String getContractName() {
        return "fellowship/postdetail";
    }

    /**
     * Empty name. Sign_PostDetailContract resolves an empty or null token to PostDetailViewer.
     */
    public String getViewerName() {
        return "";
    }
}
