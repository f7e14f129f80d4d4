package com.fenvolin.jalbelor.fellowship.home.contract;

/**
 * What the home host offers its tab pages: its own fetch state, the shared loading indicator, and
 * a one-shot flag asking a tab to reload when it next becomes visible.
 */
public interface FellowshipMainFragment {
    boolean isFetchingData();

    void showParentLoading();

    void hideParentLoading();

    boolean getSubRefreshState();

    void setSubRefreshState(boolean needRefresh);
}
