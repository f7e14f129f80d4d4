/*
 * A pinned post row in the org's mixed item list, holding only an id and a title, each with a
 * getter and a setter.
 */
package com.fenvolin.jalbelor.fellowship.fellowshipdetail.model;

/**
 * A pinned post row: its id and title.
 */
public class FellowShipDetailTopItem implements IFellowShipDataItem {
    public long id;
    public String title;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
