/*
 * A frame layout that clips all its drawing, background and children alike, to a rounded-rectangle
 * path. The rounded corners are chosen by a mode number, default 1 (all four), with a default
 * radius of 5 dp. The path is rebuilt lazily inside draw, only when the width, height or radius
 * differs from the values cached at the last rebuild. Mode 0 skips clipping entirely.
 */
package com.fenvolin.jalbelor.fellowship.home.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.fenvolin.lib.design.utils.DensityUtils;

public class RoundFrameLayout extends FrameLayout {

    private int roundMode = 1;
    private Path clipPath;
    private int lastWidth;
    private int lastHeight;
    private int cornerRadius; // 圆角值
    private int lastCornerRadius;

    public RoundFrameLayout(Context context) {
        super(context);
        init();
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // A ViewGroup marked will-not-draw can have draw() bypassed in favor of dispatchDraw,
        // which would skip the clip below.
        setWillNotDraw(false);
        clipPath = new Path();
        clipPath.setFillType(Path.FillType.EVEN_ODD);
        setCornerRadius(DensityUtils.dip2px(getContext(), 5.0F));
    }

    /**
     * 裁剪模式，默认全圆角模式
     *
     * @param roundMode 0: 不裁剪，
     *                  1: 四角全圆角，
     *                  2: 仅左方圆角
     *                  3: 仅上方圆角
     *                  4: 仅右方圆角
     *                  5: 仅下方圆角
     */
    public void setRoundMode(int roundMode) {
        this.roundMode = roundMode;
        // The clip path of the old mode is rebuilt at the next draw.
        lastCornerRadius = -1;
    }

    /**
     * No cache reset is needed here, because updateClipPath compares the new radius against
     * lastCornerRadius.
     */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    private void updateClipPath() {
        if (getWidth() == lastWidth && getHeight() == lastHeight && lastCornerRadius == cornerRadius) {
            return;
        }

        lastWidth = getWidth();
        lastHeight = getHeight();
        lastCornerRadius = cornerRadius;

        clipPath.reset();

        switch (roundMode) {
            case 1:
                clipPath.addRoundRect(new RectF(0, 0, lastWidth, lastHeight), cornerRadius, cornerRadius, Path.Direction.CW);
                break;
            case 2: // 仅左方圆角
                // The eight radii are x/y pairs for top-left, top-right, bottom-right and
                // bottom-left, so mode 2 rounds only the top-left and bottom-left corners.
                clipPath.addRoundRect(new RectF(0, 0, lastWidth, lastHeight),
                        new float[]{cornerRadius, cornerRadius, 0, 0, 0, 0, cornerRadius, cornerRadius}, Path.Direction.CW);
                break;
            case 3: // 仅上方圆角
                clipPath.addRoundRect(new RectF(0, 0, lastWidth, lastHeight),
                        new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, 0, 0}, Path.Direction.CW);
                break;
            case 4: // 仅右方圆角
                clipPath.addRoundRect(new RectF(0, 0, lastWidth, lastHeight),
                        new float[]{0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0}, Path.Direction.CW);
                break;
            case 5: // 仅下方圆角
                clipPath.addRoundRect(new RectF(0, 0, lastWidth, lastHeight),
                        new float[]{0, 0, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius}, Path.Direction.CW);
                break;
            default:
            case 0:
                break;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (roundMode != 0) {
            // Saving first and restoring to that count removes the clip after drawing, so it does
            // not affect what the parent draws next.
            int sc = canvas.save();
            // The path is built here rather than in init, because getWidth and getHeight only hold
            // real values after layout.
            updateClipPath();
            canvas.clipPath(clipPath);
            super.draw(canvas);
            canvas.restoreToCount(sc);
        } else {
            super.draw(canvas);
        }
    }
}
