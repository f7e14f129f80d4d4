// Stand-in for the maker's design library: a settings row, its title (setTitle, or android:text in
// the layout) on the left and its value on the right.
package com.fenvolin.lib.design.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CellTextView extends LinearLayout {
    private final TextView title;
    private final TextView value;

    public CellTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(Color.WHITE);
        title = new TextView(context);
        title.setTextColor(Color.DKGRAY);
        title.setText(attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text"));
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        value = new TextView(context);
        addView(value);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setText(CharSequence text) {
        value.setText(text);
    }

    public CharSequence getText() {
        return value.getText();
    }
}
