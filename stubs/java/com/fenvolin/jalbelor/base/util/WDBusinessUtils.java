// Stand-in for the host app's base module: business helpers. Exceptions go to android.util.Log.
package com.fenvolin.jalbelor.base.util;

import android.content.Context;
import android.util.Log;

import com.fenvolin.android.lib.wdutils.WDToastUtils;
import com.fenvolin.jalbelor.network.api.IRequestError;
import com.qualator.framework.Framework;

import java.io.File;
import java.io.IOException;

public class WDBusinessUtils {
    /** A new empty file in the app's cache folder. */
    public static File createTempFile() {
        try {
            return File.createTempFile("temp", ".jpg", Framework.appContext().getCacheDir());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void dealWithException(Exception e) {
        Log.w("WDBusinessUtils", e);
    }

    /** The images folder under the app's root folder. */
    public static String getImagesDir() {
        return "images";
    }

    public static void showRequestErrorByToast(Context context, IRequestError error) {
        WDToastUtils.show(context, error.getDescription());
    }
}
