/*
 * A TextView that starts at three lines and switches between that limit and no limit on each
 * click, then tells an optional listener which way it went. The toggle is the click listener set
 * in the constructor, so a later setOnClickListener call replaces it.
 */
package com.fenvolin.jalbelor.fellowship.view.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text shown on a few lines until tapped; a tap expands or shrinks it and tells the listener.
 */
public class ExpandableTextView extends TextView {
    private static final int SHRINK_LINES = 3;
    private boolean expanded;
    private ExpandListener expandListener;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(SHRINK_LINES);
        // The flag is flipped before setMaxLines and the callback, so the listener is told the new
        // state, and a missing listener still lets the text toggle.
        setOnClickListener(v -> {
            expanded = !expanded;
            setMaxLines(expanded ? Integer.MAX_VALUE : SHRINK_LINES);
            if (expandListener != null) {
                if (expanded) {
                    expandListener.onExpand(this);
                } else {
                    expandListener.onCollapse(this);
                }
            }
        });
    }

    public void setExpandListener(ExpandListener expandListener) {
        this.expandListener = expandListener;
    }

    public interface ExpandListener {
        void onExpand(ExpandableTextView view);

        void onCollapse(ExpandableTextView view);
    }
}
