package com.fenvolin.jalbelor.fellowship.morefellowship.viewbean;

/**
 * One org row of the discover list, filled by FellowShipConverter.
 */
public class FellowShipItem {
    private long id;
    private String name;
    private boolean follow;
    private boolean hasMore;
    private long groupId;
    private int followCount;
    private String desc;
    private String image;
    private long timeStamp;
    private int serverType;

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setServerType(int serverType) {
        this.serverType = serverType;
    }
}
