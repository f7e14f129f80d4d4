// Stand-in for the host app's hybrid module: bridge URLs are app-scheme URLs (any scheme but
// http/https) naming a page.
package com.fenvolin.jalbelor.hybrid.util;

import android.net.Uri;

import com.fenvolin.jalbelor.hybrid.bridge.BridgePageHandler;

public class WDBridgeUtil {
    public static boolean isBridgeUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        return uri.getScheme() != null && uri.getHost() != null && !uri.getScheme().startsWith("http");
    }

    /** hosts: the hosts allowed besides the app's own; none given means any. */
    public static boolean isBridgeUrl(String url, String[] hosts) {
        return isBridgeUrl(url) && (hosts.length == 0 || java.util.Arrays.asList(hosts).contains(Uri.parse(url).getHost()));
    }

    public static void handleBridgeUrl(String url, BridgePageHandler handler, String[] hosts) {
        handleBridgeUrl(url, handler);
    }

    public static void handleBridgeUrl(String url, BridgePageHandler handler) {
        handler.open(Uri.parse(url));
    }
}
