/*
 * Custom ImageSpan that centers its drawable vertically in the line, using the drawable's bounds
 * for both its size and where it is drawn.
 */
package com.fenvolin.jalbelor.fellowship.fellowshipdetail.helpers;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 自定义ImageSpan实现垂直居中对齐
 */
public class VerticalCenteredImageSpan extends ImageSpan {

    public VerticalCenteredImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt paintFm = paint.getFontMetricsInt();
            int fontHeight = paintFm.bottom - paintFm.top;
            int drHeight = rect.bottom - rect.top;
            int centerY = fontHeight / 2;
            int offsetY = drHeight / 2;
            // Centers the drawable's height on a point half the font's centerY above the baseline.
            // For example, with a font height of 40 and a drawable height of 30, centerY is 20 and
            // offsetY is 15, giving an ascent of -25 and a descent of 5.
            fm.ascent = -(offsetY + centerY / 2);
            fm.descent = offsetY - centerY / 2;
            fm.bottom = fm.descent;
            fm.top = fm.ascent;
        }
        // The span's width is the right edge of the bounds set by the caller, such as
        // TitleSpanFormatter.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, 
            int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        // Centers the drawable in the line box. For example, with top 0, bottom 40 and a drawable
        // 30 high, the shift is 5.
        int transY = (bottom - top - drawable.getBounds().bottom) / 2 + top;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
