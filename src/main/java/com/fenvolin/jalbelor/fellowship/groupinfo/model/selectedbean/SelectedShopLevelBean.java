package com.fenvolin.jalbelor.fellowship.groupinfo.model.selectedbean;

import com.alibaba.fastjson.JSONObject;

/**
 * One end of the chosen shop level range: a level key with ">=" or "<=".
 */
public class SelectedShopLevelBean {
    private String value;
    private String type;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public JSONObject getJsonObj() {
        JSONObject jo = new JSONObject();
        jo.put("type", type);
        jo.put("value", value);
        return jo;
    }
}
