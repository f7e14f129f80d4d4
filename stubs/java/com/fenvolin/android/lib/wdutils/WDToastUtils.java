// Stand-in for the maker's utils library: toasts.
package com.fenvolin.android.lib.wdutils;

import android.content.Context;
import android.widget.Toast;

public class WDToastUtils {
    public static void show(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, int resId) {
        show(context, context.getString(resId));
    }

    public static void show(Context context, int resId, int duration) {
        show(context, context.getString(resId), duration);
    }

    public static void show(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
