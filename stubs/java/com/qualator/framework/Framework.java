// Stand-in for the maker's framework: the application context and the host's service registry,
// holding one stand-in of each service.
package com.qualator.framework;

import android.content.Context;

import com.fenvolin.jalbelor.boostbus.BoostbusService;
import com.fenvolin.jalbelor.image.ImageService;
import com.fenvolin.jalbelor.share.ShareService;
import com.fenvolin.jalbelor.shop.management.ShopManagerService;
import com.fenvolin.jalbelor.verification.VerificationService;

import java.util.HashMap;
import java.util.Map;

public class Framework {
    private static final Map<String, Object> SERVICES = new HashMap<>();
    private static Context context;

    static {
        SERVICES.put("image_service", new ImageService());
        SERVICES.put("boostbus_service", new BoostbusService());
        SERVICES.put("share_service", new ShareService());
        SERVICES.put("ShopManagerService", new ShopManagerService());
        SERVICES.put("VerificaitonService", new VerificationService());
    }

    /** Called by the host's Application. */
    public static void init(Context application) {
        context = application.getApplicationContext();
    }

    public static Context appContext() {
        return context;
    }

    public static Object service(String name) {
        return SERVICES.get(name);
    }
}
