// Stand-in for the host app's base module: opens the host's web page for the Bundle's "url".
package com.fenvolin.jalbelor.base.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class WDWebPageHelper {
    /** Appends params ("k=v&...") to the URL's query. */
    public static String addH5Params(String url, String params) {
        return url + (url.contains("?") ? "&" : "?") + params;
    }

    public static void openWebPage(Context context, Bundle bundle) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bundle.getString("url")));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
