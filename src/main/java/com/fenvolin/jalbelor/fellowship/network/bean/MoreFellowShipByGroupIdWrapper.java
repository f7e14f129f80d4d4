/*
 * Holds one page of a tag's orgs and its hasMore flag, in private fields with getters and setters.
 */
package com.fenvolin.jalbelor.fellowship.network.bean;

import java.util.ArrayList;

/**
 * Response envelope of "org.list": one more page of a tag's orgs.
 */
public class MoreFellowShipByGroupIdWrapper {
    /**
     * Null until set, so callers check it before iterating.
     */
    private ArrayList<FellowShipItemFromServer> data;
    private boolean hasMore;

    public ArrayList<FellowShipItemFromServer> getData() {
        return data;
    }

    public void setData(ArrayList<FellowShipItemFromServer> data) {
        this.data = data;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
