/*
 * Holds one org as parsed from the reply: public fields that a parser fills, and getters that
 * return them unchanged.
 */
package com.fenvolin.jalbelor.fellowship.network.bean;

/**
 * One org as "org.discover" and "org.list" send it.
 */
public class FellowShipItemFromServer {
    public long id;
    public String name;
    /**
     * An int, not a boolean, so callers compare it with a value rather than testing it directly.
     */
    public int isFollow;
    public long tagId;
    public int memberCount;
    /**
     * The follower count as display text, kept beside memberCount as a number.
     */
    public String followerCountText;
    public String logo;
    public long gmtCreate;
    public int type;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public long getTagId() {
        return tagId;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public String getFollowerCountText() {
        return followerCountText;
    }

    public String getLogo() {
        return logo;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public int getType() {
        return type;
    }
}
