package com.fenvolin.jalbelor.fellowship.network.bean;

import java.util.List;

/**
 * One tag section of "org.discover": the tag and its first orgs.
 */
public class FellowShipGroupFromServer {
    public long tagId;
    public String tagName;
    public boolean hasMore;
    public List<FellowShipItemFromServer> list;

    public long getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public List<FellowShipItemFromServer> getList() {
        return list;
    }
}
