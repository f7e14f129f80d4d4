// Stand-in for the host app's base module: shows the host-configured popups registered for a page.
// The host's popup configuration comes from its own server, which is not here: none is configured.
package com.fenvolin.jalbelor.base.util;

import android.util.Log;

import java.util.Map;

public class MulDialogManager {
    public void checkShowCommonPopupView(String pageAlias) {
        for (Map.Entry<String, String> entry : WDCommonPopupViewManager.COMMON_POPUP_VIEW.entrySet()) {
            if (entry.getValue().equals(pageAlias)) {
                Log.d("MulDialogManager", "no popup configured for " + entry.getKey() + " on " + pageAlias);
            }
        }
    }
}
