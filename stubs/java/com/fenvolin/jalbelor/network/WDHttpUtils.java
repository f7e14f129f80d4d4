// Stand-in for the host app's network module: URL helpers.
package com.fenvolin.jalbelor.network;

public class WDHttpUtils {
    public static boolean isNetUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }
}
