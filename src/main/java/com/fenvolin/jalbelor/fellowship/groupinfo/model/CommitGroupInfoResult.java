package com.fenvolin.jalbelor.fellowship.groupinfo.model;

/**
 * Response of a group create or update: the group as saved.
 */
public class CommitGroupInfoResult {
    private GroupInfoBean data;

    public GroupInfoBean getData() {
        return data;
    }

    public void setData(GroupInfoBean data) {
        this.data = data;
    }
}
