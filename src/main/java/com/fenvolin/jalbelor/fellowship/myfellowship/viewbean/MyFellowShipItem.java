/*
 * Mutable bean for one followed-org row: setters fill it, and getters give the list its name,
 * image, messageCount, ids and followTime.
 */
package com.fenvolin.jalbelor.fellowship.myfellowship.viewbean;

/**
 * One followed org: name, avatar, unread text, and the follow time that pages the list.
 */
public class MyFellowShipItem {
    private long id;
    private long groupId;
    private String name;
    private String desc;
    private String image;
    /**
     * The unread count is kept as text, so it is shown as given rather than counted.
     */
    private String messageCount;
    private long timeStamp;
    /**
     * A separate long from timeStamp; it stays 0 until setFollowTime is called, so a row built
     * without it sorts or pages as the earliest.
     */
    private long followTime;
    private int type;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(String messageCount) {
        this.messageCount = messageCount;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public long getFollowTime() {
        return followTime;
    }

    public void setFollowTime(long followTime) {
        this.followTime = followTime;
    }

    public void setType(int type) {
        this.type = type;
    }
}
