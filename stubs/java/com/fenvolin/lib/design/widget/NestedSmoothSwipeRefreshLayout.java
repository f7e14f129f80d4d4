// Stand-in for the maker's design library: the pull-to-refresh layout of the feeds.
package com.fenvolin.lib.design.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class NestedSmoothSwipeRefreshLayout extends SwipeRefreshLayout {
    public NestedSmoothSwipeRefreshLayout(Context context) {
        super(context);
    }

    public NestedSmoothSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
