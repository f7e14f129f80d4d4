package com.fenvolin.jalbelor.fellowship.fellowshipdetail.model;

/**
 * Response envelope of the group guide ("org.imgroup.baotuan.intr").
 */
public class GroupWrapper {
    public GroupData data;

    public GroupData getData() {
        return data;
    }
}
