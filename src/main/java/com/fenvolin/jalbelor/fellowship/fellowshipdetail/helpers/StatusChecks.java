/*
 * Groups integer status codes into sets. The sets overlap: 3 is both visible and pending, and 4 is
 * both visible and closed. Values 6 to 11 are ended, and 0 or values above 11 match no set.
 */
package com.fenvolin.jalbelor.fellowship.fellowshipdetail.helpers;

/**
 * 状态值判断工具类
 */
public class StatusChecks {
    public static boolean isVisibleState(int status) {
        return status == 3 || status == 2 || status == 4;
    }

    public static boolean isPendingState(int status) {
        return status == 3 || status == 1;
    }

    public static boolean isClosedState(int status) {
        return status == 5 || status == 4;
    }

    public static boolean isEndedState(int status) {
        return status == 9 || status == 7 || status == 11 || status == 8 || status == 6 || status == 10;
    }
}
