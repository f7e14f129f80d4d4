// Stand-in for the maker's design library: a page's content with loading and error overlays on top.
package com.fenvolin.lib.design.utils.page;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class PageOverlayLayout extends FrameLayout {
    private final ProgressBar loadingView;
    private final TextView errorView;

    /** Inflates layout as the content; a tap on the error overlay runs onRetry. */
    public PageOverlayLayout(Context context, int layout, Runnable onRetry) {
        super(context);
        LayoutInflater.from(context).inflate(layout, this, true);
        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        errorView = new TextView(context);
        errorView.setGravity(Gravity.CENTER);
        errorView.setBackgroundColor(Color.WHITE);
        errorView.setTextColor(Color.DKGRAY);
        errorView.setVisibility(GONE);
        errorView.setOnClickListener(v -> onRetry.run());
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void showLoading() {
        loadingView.setVisibility(VISIBLE);
    }

    public void hideLoading() {
        loadingView.setVisibility(GONE);
    }

    public void showError(CharSequence message) {
        loadingView.setVisibility(GONE);
        errorView.setText(message);
        errorView.setVisibility(VISIBLE);
    }

    public void hideError() {
        errorView.setVisibility(GONE);
    }
}
