// Stand-in for the host app's analytics module: page-view analytics, written to android.util.Log.
package com.fenvolin.jalbelor.analytics.util;

import android.util.Log;

import com.jalnelix.android.lib.ut.IPageAlias;

public class UTWrapper {
    public static void onPageShow(IPageAlias page) {
        Log.i("UT", "show " + page.spm());
    }

    public static void onPageHide(IPageAlias page) {
        Log.i("UT", "hide " + page.spm());
    }
}
