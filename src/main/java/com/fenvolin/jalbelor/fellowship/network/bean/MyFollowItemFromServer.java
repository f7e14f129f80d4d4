/*
 * Holds one followed org as parsed, in public fields with getters that return them unchanged.
 */
package com.fenvolin.jalbelor.fellowship.network.bean;

/**
 * One followed org as "org.follow.list" sends it.
 */
public class MyFollowItemFromServer {
    public long id;
    public String name;
    public String description;
    public String logo;
    public int type;
    public long gmtUpdate;
    /**
     * The unread count as display text, not as a number.
     */
    public String unreadCountText;
    /**
     * A separate long from gmtUpdate; the two are not derived from each other here.
     */
    public long followTime;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getLogo() {
        return logo;
    }

    public int getType() {
        return type;
    }

    public long getGmtUpdate() {
        return gmtUpdate;
    }

    public String getUnreadCountText() {
        return unreadCountText;
    }

    public long getFollowTime() {
        return followTime;
    }
}
