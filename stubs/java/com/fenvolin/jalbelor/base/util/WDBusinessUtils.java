// Stand-in for the host app's base module: business helpers.
package com.fenvolin.jalbelor.base.util;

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
}
