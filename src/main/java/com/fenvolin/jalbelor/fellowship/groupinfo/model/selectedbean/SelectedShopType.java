/*
 * Holds a seller type choice and turns it into a fastjson JSONObject. type can be set but is read
 * only through getJsonObj, which builds a new object on each call.
 */
package com.fenvolin.jalbelor.fellowship.groupinfo.model.selectedbean;

import com.alibaba.fastjson.JSONObject;

/**
 * A chosen seller type with its match type.
 */
public class SelectedShopType {
    private String type;
    private String sellerType;

    public void setType(String type) {
        this.type = type;
    }

    public String getSellerType() {
        return sellerType;
    }

    public void setSellerType(String sellerType) {
        this.sellerType = sellerType;
    }

    public JSONObject getJsonObj() {
        JSONObject jo = new JSONObject();
        jo.put("type", type);
        jo.put("sellerType", sellerType);
        return jo;
    }
}
