/*
 * Holds a long currentTime alongside a FellowShipDetailHeader payload.
 * FellowShipApi.getFellowShipDetailHeader reports failure when data is null and otherwise hands
 * the whole wrapper to its callback.
 */
package com.fenvolin.jalbelor.fellowship.fellowshipdetail.model;

public class FellowShipDetailHeaderWrapper {
    private long currentTime;

    private FellowShipDetailHeader data;

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public FellowShipDetailHeader getData() {
        return data;
    }

    public void setData(FellowShipDetailHeader data) {
        this.data = data;
    }
}
