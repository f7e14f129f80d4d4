/*
 * Response body for org.discover: a list of server groups plus a server time. data stays null
 * until set, and FellowShipApi swaps a null for an empty list.
 */
package com.fenvolin.jalbelor.fellowship.network.bean;

import java.util.ArrayList;

public class MoreFellowShipWrapper {
    private ArrayList<FellowShipGroupFromServer> data;
    private long currentTime;

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public ArrayList<FellowShipGroupFromServer> getData() {
        return data;
    }

    public void setData(ArrayList<FellowShipGroupFromServer> data) {
        this.data = data;
    }
}
