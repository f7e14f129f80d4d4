package com.fenvolin.jalbelor.fellowship.fellowshipdetail.model;

import java.util.List;

/**
 * Response envelope for the post list: the visitor's role and one page of posts.
 */
public class FellowShipDetailItemWrapper {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public int role;
        public List<FellowShipDetailItem> list;

        public int getRole() {
            return role;
        }

        public List<FellowShipDetailItem> getList() {
            return list;
        }
    }
}
