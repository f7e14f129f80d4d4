// Stand-in for the maker's utils library: device state and paths.
package com.fenvolin.android.lib.wdutils;

import android.content.Context;
import android.os.Environment;

public class WDDeviceUtils {
    public static boolean isSdcardReady() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** The app's own storage folder. */
    public static String getVShopRootDir(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }
}
