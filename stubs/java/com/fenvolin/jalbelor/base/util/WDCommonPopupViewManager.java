// Stand-in for the host app's base module: popup id -> page alias registry of host-configured popups.
package com.fenvolin.jalbelor.base.util;

import java.util.HashMap;
import java.util.Map;

public class WDCommonPopupViewManager {
    public static final Map<String, String> COMMON_POPUP_VIEW = new HashMap<>();
}
