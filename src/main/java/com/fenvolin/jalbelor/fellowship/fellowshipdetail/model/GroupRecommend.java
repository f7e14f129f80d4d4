/*
 * Holds one recommended group as public fields with getters. It has both its own id and a separate
 * imGid. Instead of a share link it carries groupDetailUrl, a creation time given as a string, and
 * an int joinType.
 */
package com.fenvolin.jalbelor.fellowship.fellowshipdetail.model;

/**
 * A recommended group, joined through its detail web page.
 */
public class GroupRecommend {
    public long id;
    public String name;
    public int memberAmount;
    public int memberNumLimit;
    public String image;
    public long imGid;
    public String groupDetailUrl;
    public String gmtCreatePretty;
    public int joinType;

    public long getId() {
        return id;
    }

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

    public String getGroupDetailUrl() {
        return groupDetailUrl;
    }

    public String getGmtCreatePretty() {
        return gmtCreatePretty;
    }

    public int getJoinType() {
        return joinType;
    }
}
