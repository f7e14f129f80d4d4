/*
 * Smooth scroller for the post-detail list that sets its scroll speed from the screen density.
 */
package com.fenvolin.jalbelor.fellowship.postdetail;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class PostDetailScroller extends LinearSmoothScroller {
    public PostDetailScroller(Context context) {
        super(context);
    }

    // Milliseconds spent scrolling one pixel.
    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // At 440 dpi this gives 10/440 ≈ 0.023 ms per pixel, so 1000 pixels take about 23 ms.
        return 10f / displayMetrics.densityDpi;
    }
}
