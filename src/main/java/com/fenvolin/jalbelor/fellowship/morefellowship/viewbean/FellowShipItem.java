/*
 * Holds one row of the discover list as a mutable bean that setters fill and getters read back. A
 * row carries both its own id and a groupId with groupName, plus follow, hasMore and timeStamp
 * state. type decides which kind of row it is.
 */
package com.fenvolin.jalbelor.fellowship.morefellowship.viewbean;

/**
 * One row of the discover list: a group title (type 0), an org (type 1, the default, as the
 * converter sets no type) or a group's load-more footer (type 2).
 */
public class FellowShipItem {
    private long id;
    private String name;
    private String groupName;
    /**
     * Separate from id, so a row keeps both its own id and its group's id.
     */
    private long groupId;
    private long timeStamp;
    /**
     * Starts at 1, so a row that never gets setType is treated as an org row; title rows and
     * footer rows must set their type explicitly.
     */
    private int type = 1;
    private boolean last;
    /**
     * A primitive that defaults to false, so a row built without setHasMore reads as having
     * nothing more to load.
     */
    private boolean hasMore;
    /**
     * Defaults to false until setFollow is called.
     */
    private boolean follow;
    private String desc;
    private String image;
    private int followCount;
    private int serverType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public void setServerType(int serverType) {
        this.serverType = serverType;
    }
}
