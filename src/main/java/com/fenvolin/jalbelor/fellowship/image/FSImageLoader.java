package com.fenvolin.jalbelor.fellowship.image;

import com.fenvolin.jalbelor.fellowship.navigation.ServiceLocator;
import com.fenvolin.jalbelor.image.api.IImageService;

/**
 * The module's image loader: the host's image service.
 */
public class FSImageLoader {
    public static IImageService getLoader() {
        return ServiceLocator.getImageService();
    }
}
