// Stand-in for the maker's log library: a tagged logger over android.util.Log.
package com.fenvolin.lib.log;

import android.util.Log;

import java.util.Arrays;

public class Logger {
    private final String tag;

    Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getLogger(Class<?> c) {
        return new Logger(c.getSimpleName());
    }

    public void d(String message) {
        Log.d(tag, message);
    }

    public void w(String message) {
        Log.w(tag, message);
    }

    public void e(String message) {
        Log.e(tag, message);
    }

    public void e(String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public void e(Throwable error) {
        Log.e(tag, String.valueOf(error), error);
    }

    /** A user event: its id and key/value pairs. */
    public void du(String eventTag, String eventId, Object... keyValues) {
        Log.d(tag, eventTag + " " + eventId + " " + Arrays.deepToString(keyValues));
    }
}
