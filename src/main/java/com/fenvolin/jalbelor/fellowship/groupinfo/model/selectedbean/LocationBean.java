/*
 * Holds a province and an optional city and turns them into a fastjson JSONObject for a request.
 * getJsonObj builds a new object on each call and puts both keys even when city is null.
 */
package com.fenvolin.jalbelor.fellowship.groupinfo.model.selectedbean;

import com.alibaba.fastjson.JSONObject;

/**
 * A chosen place: a whole province (no city) or one city of it.
 */
public class LocationBean {
    private String province;
    private String city;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public JSONObject getJsonObj() {
        JSONObject jo = new JSONObject();
        jo.put("province", province);
        jo.put("city", city);
        return jo;
    }
}
