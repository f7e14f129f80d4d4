// Stand-in for the maker's image library: the same request API as the host's image service.
package com.qualator.lib.imagehunter;

import android.content.Context;

import com.fenvolin.jalbelor.image.api.ImageRequest;

public class ImageHunter {
    public static ImageRequest with(Context context) {
        return new ImageRequest(context);
    }
}
