// Stand-in for the host app's weex module: routes a page name with extras (native pages here).
package com.fenvolin.jalbelor.weex.utils;

import android.content.Context;
import android.os.Bundle;

import com.fenvolin.jalbelor.boostbus.BoostbusService;

public class WeexJumpHelper {
    public static void routerCenter(Context context, String pageName, Bundle extras) {
        context.startActivity(BoostbusService.pageIntent(context, pageName, extras));
    }
}
