package com.fenvolin.jalbelor.fellowship.fellowshipdetail.model;

/**
 * The sort bar row: the org id and the current filter (1 all, 2 featured).
 */
public class FellowShipSort implements IFellowShipDataItem {
    private final long orgId;
    private int currentStatus;

    public FellowShipSort(long orgId) {
        this.orgId = orgId;
    }

    public long getOrgId() {
        return orgId;
    }

    public int getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(int currentStatus) {
        this.currentStatus = currentStatus;
    }
}
