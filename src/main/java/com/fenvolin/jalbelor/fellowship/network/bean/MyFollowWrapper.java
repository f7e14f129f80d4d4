package com.fenvolin.jalbelor.fellowship.network.bean;

import java.util.ArrayList;

/**
 * Response envelope of "org.follow.list": one page of followed orgs and their total.
 */
public class MyFollowWrapper {
    private ArrayList<MyFollowItemFromServer> data;
    private long totalCount;

    public ArrayList<MyFollowItemFromServer> getData() {
        return data;
    }

    public void setData(ArrayList<MyFollowItemFromServer> data) {
        this.data = data;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }
}
