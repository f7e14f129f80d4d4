package com.fenvolin.jalbelor.fellowship.groupinfo.model;

/**
 * A shop level option: key is sent in the request, value is shown.
 */
public class ShopLevel {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
