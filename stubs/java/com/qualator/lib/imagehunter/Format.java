// Stand-in for the maker's image library: the pixel format an image is decoded to.
package com.qualator.lib.imagehunter;

import android.graphics.Bitmap;

public enum Format {
    RGB_565(Bitmap.Config.RGB_565);

    public final Bitmap.Config config;

    Format(Bitmap.Config config) {
        this.config = config;
    }
}
