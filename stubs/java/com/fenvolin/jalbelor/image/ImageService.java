// Stand-in for the host app's image module: its image loader service.
package com.fenvolin.jalbelor.image;

import android.content.Context;

import com.fenvolin.jalbelor.image.api.IImageService;
import com.fenvolin.jalbelor.image.api.ImageRequest;

public class ImageService implements IImageService {
    @Override
    public ImageRequest with(Context context) {
        return new ImageRequest(context);
    }
}
