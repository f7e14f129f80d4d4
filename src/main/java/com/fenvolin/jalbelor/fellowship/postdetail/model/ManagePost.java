package com.fenvolin.jalbelor.fellowship.postdetail.model;

/**
 * One moderation action of the "更多" sheet: its label and the type sent with it.
 */
public class ManagePost {
    public String name;
    public int type;
}
