/*
 * Holds a long currentTime and a FellowShipDesc payload. FellowShipApi.getFellowShipDesc treats a
 * null wrapper or null data as failure and passes only the payload on.
 */
package com.fenvolin.jalbelor.fellowship.fellowshipdetail.model;

public class FellowShipDescWrapper {
    private long currentTime;

    private FellowShipDesc data;

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public FellowShipDesc getData() {
        return data;
    }

    public void setData(FellowShipDesc data) {
        this.data = data;
    }
}
