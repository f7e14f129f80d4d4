package com.fenvolin.jalbelor.fellowship.home.contract;

/**
 * A tab page of the home host: told when the host is shown or hidden and double-tapped, and asked
 * whether it is fetching.
 */
public interface ParentVisibilityListener {
    void onParentVisible();

    void onParentInvisible();

    boolean isFetchingData();

    void onTabDoubleClick();
}
