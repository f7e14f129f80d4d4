/*
 * Holds a response made of a long currentTime and a data wrapper whose address list is a list of
 * CityGroup entries. All members are plain getters and setters with no checks, so unset fields
 * stay null or zero.
 */
package com.fenvolin.jalbelor.fellowship.groupinfo.model;

import java.util.List;

public class AddressResult {

    private long currentTime;

    private DataInfo data;

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public DataInfo getData() {
        return data;
    }

    public void setData(DataInfo data) {
        this.data = data;
    }

    public static class DataInfo {
        private List<CityGroup> address;

        public List<CityGroup> getAddress() {
            return address;
        }

        public void setAddress(List<CityGroup> address) {
            this.address = address;
        }
    }
}
