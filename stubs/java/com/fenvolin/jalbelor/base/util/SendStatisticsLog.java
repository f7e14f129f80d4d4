// Stand-in for the host app's base module: user-behaviour statistics, written to android.util.Log.
package com.fenvolin.jalbelor.base.util;

import android.util.Log;

import com.qualator.framework.Framework;

import java.util.Arrays;

public class SendStatisticsLog {
    public static void sendUserLog(LogModule module, String event, String desc, String extra) {
        Log.i("Statistics", module + " " + event + " desc=" + desc + " extra=" + extra);
    }

    public static void sendUserLog(LogModule module, int eventResId, String desc, String extra, String... others) {
        Log.i("Statistics", module + " " + Framework.appContext().getString(eventResId) + " desc=" + desc
                + " extra=" + extra + " others=" + Arrays.toString(others));
    }
}
