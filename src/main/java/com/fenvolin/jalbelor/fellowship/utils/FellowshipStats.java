/*
 * Thin wrappers that send user statistics events under the FELLOWSHIP log module and fill in the
 * arguments a caller leaves out. The shorter forms pass an empty description, a null extra and an
 * empty array of further values.
 */
package com.fenvolin.jalbelor.fellowship.utils;

import com.fenvolin.jalbelor.base.util.LogModule;
import com.fenvolin.jalbelor.base.util.SendStatisticsLog;

public class FellowshipStats {

    public static void sendLog(int eventId) {
        SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, eventId, "", null, new String[0]);
    }

    public static void sendLogWithDesc(int eventId, String description) {
        SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, eventId, description, null, new String[0]);
    }

    public static void sendLogWithDescAndExtra(int eventId, String description, String extra) {
        SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, eventId, description, extra, new String[0]);
    }

    /**
     * The varargs values are forwarded unchanged; a call with none of them passes an empty array.
     */
    public static void sendLogWithExtras(int eventId, String description, String extra, String... others) {
        SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, eventId, description, extra, others);
    }
}
