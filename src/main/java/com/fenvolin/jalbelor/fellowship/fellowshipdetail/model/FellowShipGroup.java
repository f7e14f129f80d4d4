package com.fenvolin.jalbelor.fellowship.fellowshipdetail.model;

/**
 * One banner of the org: its image (link) and the bridge URL it opens (jumpLink).
 */
public class FellowShipGroup {
    public long id;
    public String link;
    public String jumpLink;

    public long getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public String getJumpLink() {
        return jumpLink;
    }
}
