/*
 * Holds a category choice and turns it into a fastjson JSONObject. type and categoryName have
 * setters but no getters, so they are read only through getJsonObj. That method puts all three
 * keys into a new object on each call.
 */
package com.fenvolin.jalbelor.fellowship.groupinfo.model.selectedbean;

import com.alibaba.fastjson.JSONObject;

/**
 * A chosen main category with its match type.
 */
public class SelectedCategory {
    private String type;
    private long categoryId;
    private String categoryName;

    public void setType(String type) {
        this.type = type;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public JSONObject getJsonObj() {
        JSONObject jo = new JSONObject();
        jo.put("type", type);
        jo.put("categoryId", categoryId);
        jo.put("categoryName", categoryName);
        return jo;
    }
}
