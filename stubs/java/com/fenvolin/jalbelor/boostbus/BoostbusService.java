// Stand-in for the host app's boostbus module: opens the app's Activity whose intent-filter action
// is the page name, with the Bundle as extras.
package com.fenvolin.jalbelor.boostbus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fenvolin.jalbelor.boostbus.api.IBoostbusService;

public class BoostbusService implements IBoostbusService {
    @Override
    public void openPage(Context context, String pageName) {
        openPage(context, pageName, null);
    }

    @Override
    public void openPage(Context context, String pageName, Bundle extras) {
        context.startActivity(pageIntent(context, pageName, extras));
    }

    @Override
    public void openPageForResult(Activity activity, String pageName, Bundle extras, int requestCode) {
        activity.startActivityForResult(pageIntent(activity, pageName, extras), requestCode);
    }

    public static Intent pageIntent(Context context, String pageName, Bundle extras) {
        Intent intent = new Intent(pageName).setPackage(context.getPackageName());
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
