// Stand-in for the maker's design library: view helpers.
package com.fenvolin.lib.design.utils;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

public class ViewUtils {
    /** Widens the view's touch area by the given dp on each side, through its parent. */
    public static void increaseClickRegion(final View view, final int left, final int top, final int right, final int bottom) {
        final View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }
        parent.post(() -> {
            Rect rect = new Rect();
            view.getHitRect(rect);
            rect.left -= DensityUtils.dip2px(view.getContext(), left);
            rect.top -= DensityUtils.dip2px(view.getContext(), top);
            rect.right += DensityUtils.dip2px(view.getContext(), right);
            rect.bottom += DensityUtils.dip2px(view.getContext(), bottom);
            parent.setTouchDelegate(new TouchDelegate(rect, view));
        });
    }
}
