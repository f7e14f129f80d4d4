package com.fenvolin.jalbelor.fellowship.fellowshipdetail.model;

import java.util.List;

/**
 * The banner row of the org detail list: the org id and its banners.
 */
public class FellowShipGroupWrapper implements IFellowShipDataItem {
    private final long id;
    private final List<FellowShipGroup> groupList;

    public FellowShipGroupWrapper(long id, List<FellowShipGroup> groupList) {
        this.id = id;
        this.groupList = groupList;
    }

    public long getId() {
        return id;
    }

    public List<FellowShipGroup> getGroupList() {
        return groupList;
    }
}
