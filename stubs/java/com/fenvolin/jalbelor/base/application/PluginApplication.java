// Stand-in for the host app's base module: the Application a plug-in module extends. It registers
// the module's ContractManifest, found beside the Application class.
package com.fenvolin.jalbelor.base.application;

import android.app.Application;

import com.fenvolin.lib.mvp.ContractInternal;
import com.qualator.framework.Framework;

public class PluginApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Framework.init(this);
        ContractInternal.getInstance().register(getClass().getPackage().getName());
    }
}
