/*
 * Looks up shared services from Framework.service by string key and casts each result to its
 * interface type. Nothing is cached here, so every call repeats the lookup, and a registered
 * object of another type makes the cast throw ClassCastException. The remaining nine methods are
 * aliases that delegate to these four lookups.
 */
package com.fenvolin.jalbelor.fellowship.navigation;

import com.fenvolin.jalbelor.boostbus.api.IBoostbusService;
import com.fenvolin.jalbelor.image.api.IImageService;
import com.fenvolin.jalbelor.share.api.IShareService;
import com.fenvolin.jalbelor.verification.api.IVerificationService;
import com.qualator.framework.Framework;

public class ServiceLocator {

    public static IImageService getImageService() {
        return (IImageService) Framework.service("image_service");
    }

    /**
     * The aliases from here through imageService all return the same lookup as getImageService.
     */
    public static IImageService getImageLoader() {
        return getImageService();
    }

    public static IImageService imageLoader() {
        return getImageService();
    }

    public static IImageService getImageHunter() {
        return getImageService();
    }

    public static IImageService imageService() {
        return getImageService();
    }

    public static IShareService getShareService() {
        return (IShareService) Framework.service("share_service");
    }

    public static IVerificationService getVerificationService() {
        return (IVerificationService) Framework.service("VerificaitonService");
    }

    public static IVerificationService getVerifyInfoProvider() {
        return getVerificationService();
    }

    public static IBoostbusService getBoostbusService() {
        return (IBoostbusService) Framework.service("boostbus_service");
    }

    /**
     * These four names all delegate to getBoostbusService.
     */
    public static IBoostbusService getRouter() {
        return getBoostbusService();
    }

    public static IBoostbusService router() {
        return getBoostbusService();
    }

    public static IBoostbusService getPageRouter() {
        return getBoostbusService();
    }

    public static IBoostbusService navigator() {
        return getBoostbusService();
    }
}
