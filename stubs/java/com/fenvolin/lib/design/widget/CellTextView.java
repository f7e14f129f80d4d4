// Stand-in for the maker's design library: a settings row with a title.
package com.fenvolin.lib.design.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CellTextView extends LinearLayout {
    private final TextView title;

    public CellTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(Color.WHITE);
        title = new TextView(context);
        title.setTextColor(Color.DKGRAY);
        addView(title);
    }

    public void setTitle(String text) {
        title.setText(text);
    }
}
