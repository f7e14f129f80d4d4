/*
 * Builds one PopupWindow sized to its content, from the content view and two flags held by the
 * builder, and shows it as a drop-down of an anchor. show and showAtAnchor both end in
 * showAtAnchorWithOffset with zero offsets, which lifts the popup above the anchor only for
 * vertical 1.
 */
package com.fenvolin.jalbelor.fellowship.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup of a content view, placed against an anchor view: vertical 1 above it, 2 below it.
 */
public class PopupWindowFactory {
    private final PopupWindow popupWindow;

    private PopupWindowFactory(PopupWindowBuilder builder) {
        popupWindow = new PopupWindow(builder.contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, builder.focusable);
        // Outside taps dismiss the popup while cancelable is true, its default, as it is for
        // focusable.
        popupWindow.setOutsideTouchable(builder.cancelable);
    }

    public void showAtAnchor(View anchor, int vertical, int horizontal) {
        showAtAnchorWithOffset(anchor, vertical, horizontal, 0, 0);
    }

    public void show(View anchor, int vertical, int horizontal) {
        showAtAnchor(anchor, vertical, horizontal);
    }

    /** As showAtAnchor, moved by xOff and yOff. */
    public void showAtAnchorWithOffset(View anchor, int vertical, int horizontal, int yOff, int xOff) {
        View content = popupWindow.getContentView();
        // Measured without limits because the popup is not shown yet, so its height is known
        // before placing it.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Shifts up by the anchor and content heights: an anchor of 40 px and content of 120 px
        // give -160, putting the popup's bottom at the anchor's top.
        int above = vertical == 1 ? -(anchor.getHeight() + content.getMeasuredHeight()) : 0;
        // The parameter order is yOff before xOff.
        popupWindow.showAsDropDown(anchor, xOff, above + yOff);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public static class PopupWindowBuilder {
        private View contentView;
        private boolean cancelable = true;
        private boolean focusable = true;

        public PopupWindowBuilder(Context context) {
        }

        public PopupWindowBuilder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public PopupWindowBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        /**
         * A content view must be set before build, since showing measures it.
         */
        public PopupWindowFactory build() {
            return new PopupWindowFactory(this);
        }
    }
}
