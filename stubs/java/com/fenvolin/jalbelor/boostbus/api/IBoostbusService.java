// Stand-in for the host app's boostbus module: the page router.
package com.fenvolin.jalbelor.boostbus.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public interface IBoostbusService {
    void openPage(Context context, String pageName);

    void openPage(Context context, String pageName, Bundle extras);

    void openPageForResult(Activity activity, String pageName, Bundle extras, int requestCode);
}
