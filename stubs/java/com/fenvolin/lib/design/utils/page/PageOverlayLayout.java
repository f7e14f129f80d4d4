// Stand-in for the maker's design library: a page's content with loading, error and blank overlays
// on top.
package com.fenvolin.lib.design.utils.page;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class PageOverlayLayout extends FrameLayout {
    private final ProgressBar loadingView;
    private final Overlay errorOverlay;
    private Overlay blankOverlay;

    /** Inflates layout as the content; a tap on the error overlay runs onRetry. */
    public PageOverlayLayout(Context context, int layout, Runnable onRetry) {
        super(context);
        LayoutInflater.from(context).inflate(layout, this, true);
        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        errorOverlay = new Overlay(new TextView(context));
        errorOverlay.view.setOnClickListener(v -> onRetry.run());
        addOverlay(errorOverlay);
        blankOverlay = new Overlay(new TextView(context));
        addOverlay(blankOverlay);
    }

    private void addOverlay(Overlay overlay) {
        overlay.view.setVisibility(GONE);
        addView(overlay.view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Overlay getBlankOverlay() {
        return blankOverlay;
    }

    public Overlay getErrorOverlay() {
        return errorOverlay;
    }

    public void setBlankOverlay(Overlay overlay) {
        removeView(blankOverlay.view);
        blankOverlay = overlay;
        addOverlay(overlay);
    }

    /** A new load hides the blank overlay; the error overlay stays until its retry. */
    public void showLoading() {
        blankOverlay.view.setVisibility(GONE);
        loadingView.setVisibility(VISIBLE);
    }

    public void hideLoading() {
        loadingView.setVisibility(GONE);
    }

    public void showError(CharSequence message) {
        loadingView.setVisibility(GONE);
        errorOverlay.show(message);
    }

    public void hideError() {
        errorOverlay.view.setVisibility(GONE);
    }

    /** Shows the blank overlay, with message when it is not null. */
    public void showBlank(CharSequence message) {
        loadingView.setVisibility(GONE);
        blankOverlay.show(message);
    }

    /** One overlay: a text with an icon above it, or a layout of its own. */
    public static class Overlay {
        private final View view;

        public Overlay(Context context, int layout, boolean fullPage, boolean clickable) {
            this(LayoutInflater.from(context).inflate(layout, null));
        }

        private Overlay(View view) {
            this.view = view;
            view.setBackgroundColor(Color.WHITE);
            if (view instanceof TextView) {
                ((TextView) view).setGravity(Gravity.CENTER);
                ((TextView) view).setTextColor(Color.DKGRAY);
            }
        }

        public void setIcon(int resId) {
            if (view instanceof TextView) {
                ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
            } else if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    if (((ViewGroup) view).getChildAt(i) instanceof ImageView) {
                        ((ImageView) ((ViewGroup) view).getChildAt(i)).setImageResource(resId);
                    }
                }
            }
        }

        private void show(CharSequence message) {
            if (message != null && view instanceof TextView) {
                ((TextView) view).setText(message);
            }
            view.setVisibility(VISIBLE);
        }
    }
}
