// Stand-in for the host app's network module: URL and connectivity helpers.
package com.fenvolin.jalbelor.network;

import android.net.Uri;

import java.util.Map;

public class WDHttpUtils {
    public static String appendUrlParam(String url, String key, String value) {
        return android.net.Uri.parse(url).buildUpon().appendQueryParameter(key, value).build().toString();
    }

    public static boolean hasNetWork(android.content.Context context) {
        android.net.NetworkInfo info = ((android.net.ConnectivityManager) context
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** url with each entry of params added as a query parameter. */
    public static String appendUrlParams(String url, Map<String, String> params) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        return builder.build().toString();
    }

    public static boolean isNetUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    public static boolean isNetworkAvalid(android.content.Context context) {
        return hasNetWork(context);
    }
}
