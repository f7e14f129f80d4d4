// Stand-in for the maker's remote app config. Plain: no config server is configured here, so every
// parameter has its default.
package com.fenvolin.lib.appconfig;

import android.content.Context;

public class AppConfigAgent {
    public static String getConfigParamsByDefault(Context context, String defaultValue, String[] path) {
        return defaultValue;
    }
}
