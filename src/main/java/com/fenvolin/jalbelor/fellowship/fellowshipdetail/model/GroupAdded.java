/*
 * Holds one joined or created group as public fields with getters and no setters. Unlike
 * GroupRecommend it has no own id, only imGid, and it carries a summary and a share URL instead of
 * a detail page URL.
 */
package com.fenvolin.jalbelor.fellowship.fellowshipdetail.model;

/**
 * A group the shop joined or created.
 */
public class GroupAdded {
    public String name;
    public int memberAmount;
    public int memberNumLimit;
    public String image;
    public long imGid;
    public String summary;
    public String groupShareUrl;

    public String getName() {
        return name;
    }

    public int getMemberAmount() {
        return memberAmount;
    }

    public int getMemberNumLimit() {
        return memberNumLimit;
    }

    public String getImage() {
        return image;
    }

    public long getImGid() {
        return imGid;
    }

    public String getSummary() {
        return summary;
    }

    public String getGroupShareUrl() {
        return groupShareUrl;
    }
}
