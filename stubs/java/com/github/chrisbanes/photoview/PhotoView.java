// Stand-in for PhotoView (a zoomable ImageView library that is not served here): a plain ImageView
// that fits its image, with no pinch zoom.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    public PhotoView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
