package com.fenvolin.jalbelor.fellowship.myfellowship.viewbean;

/**
 * One followed org, filled by FellowShipConverter.
 */
public class MyFellowShipItem {
    private long id;
    private String name;
    private String desc;
    private String image;
    private long groupId;
    private long timeStamp;
    private int type;
    private String messageCount;
    private long followTime;

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setMessageCount(String messageCount) {
        this.messageCount = messageCount;
    }

    public void setFollowTime(long followTime) {
        this.followTime = followTime;
    }
}
