// Stand-in for the maker's design library: dp to px.
package com.fenvolin.lib.design.utils;

import android.content.Context;

public final class DensityUtils {
    public static int dip2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
