/*
 * Holders for a condition check, with an overall match flag in data and a match flag for each
 * named condition.
 */
package com.fenvolin.jalbelor.fellowship.baotuan.model;

import java.util.List;

public class BaotuanConditionInfo {
    public BtConditionData data;

    public static class BtConditionData {
        public boolean match;
        public List<BtConditionBean> conditions;
    }

    public static class BtConditionBean {
        public String name;
        public boolean match;
    }
}
