// Stand-in for the maker's design library: a thin line between rows.
package com.fenvolin.lib.design.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class Divider extends View {
    public Divider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#EEEEEE"));
    }
}
