/*
 * A plain holder whose fields are private, so the setters are the only way to fill it. Nothing
 * here checks the values, and any field left unset stays null for whoever reads it.
 */
package com.fenvolin.jalbelor.fellowship.fellowshipdetail.model;

/**
 * What GroupShareProvider shares: title, text, image and link.
 */
public class GroupShareBean {
    private String title;
    private String desc;
    private String image;
    private String jumpUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
