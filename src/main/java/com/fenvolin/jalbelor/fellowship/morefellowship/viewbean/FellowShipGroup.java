/*
 * Holds one fellow group: an id, a display name, its list of fellow items and whether more can be
 * loaded. The adapter shows groups with a non-empty list as title, fellow and load-more rows, and
 * matches pages and load-more rows by this id.
 */
package com.fenvolin.jalbelor.fellowship.morefellowship.viewbean;

import java.util.List;

public class FellowShipGroup {
    private long id;
    private String groupName;
    private List<FellowShipItem> fellowShipList;
    private boolean hasMore;

    public FellowShipGroup(long id, String groupName, List<FellowShipItem> items, boolean hasMore) {
        this.id = id;
        this.groupName = groupName;
        // The list is stored by reference, so the adapter's duplicate removal on a loaded page
        // shortens this group's list too.
        this.fellowShipList = items;
        this.hasMore = hasMore;
    }

    public FellowShipGroup() {

    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<FellowShipItem> getFellowShipList() {
        return fellowShipList;
    }

    public void setFellowShipList(List<FellowShipItem> fellowShipList) {
        this.fellowShipList = fellowShipList;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean more) {
        this.hasMore = more;
    }
}
