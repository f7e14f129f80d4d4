// Stand-in for the host app's base module: the Application a plug-in module extends.
package com.fenvolin.jalbelor.base.application;

import android.app.Application;

import com.qualator.framework.Framework;

public class PluginApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Framework.init(this);
    }
}
