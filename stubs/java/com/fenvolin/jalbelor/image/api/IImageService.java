// Stand-in for the host app's image module: the image loader service.
package com.fenvolin.jalbelor.image.api;

import android.content.Context;

public interface IImageService {
    ImageRequest with(Context context);
}
