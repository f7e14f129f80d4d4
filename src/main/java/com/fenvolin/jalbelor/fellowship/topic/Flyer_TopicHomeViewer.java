/*
 * Pairs the topic home contract name with a freshly built TopicHomePresenter, which callers fetch
 * through getPresenter; each flyer instance owns its own presenter.
 */
package com.fenvolin.jalbelor.fellowship.topic;

import com.fenvolin.lib.mvp.itfc.IViewerFlyer;

public final class Flyer_TopicHomeViewer implements IViewerFlyer<TopicHomeContract.Presenter> {

    private TopicHomeContract.Presenter mPresenter;

    public Flyer_TopicHomeViewer() {
        this.mPresenter = new TopicHomePresenter();
    }

    public String getContractName() {
        return "fellowship/topichome";
    }

    public String getViewerName() {
        return "";
    }

    @Override
    public TopicHomeContract.Presenter getPresenter() {
        return this.mPresenter;
    }

}
