// Stand-in for the maker's MVP library: pairs a viewer with a new presenter of its contract.
package com.fenvolin.lib.mvp.itfc;

public interface IViewerFlyer<P> {
    P getPresenter();

    String getContractName();

    String getViewerName();
}
