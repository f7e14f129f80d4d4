/*
 * Sets a TextView's text with the first occurrence of a substring coloured.
 */
package com.fenvolin.jalbelor.fellowship.postdetail.util;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class TextHighlighter {
    public static void highlight(TextView target, String sourceText, String highlightText,String color) {
        // An empty source leaves the view's current text untouched.
        if (TextUtils.isEmpty(sourceText)) {
            return;
        }

        SpannableStringBuilder span = new SpannableStringBuilder(sourceText);
        // An empty highlight makes this -1, so the plain text is set with no span.
        int start = !TextUtils.isEmpty(highlightText) ? highlightText.length(): -1;
        if (start < 0) {
            target.setText(span);
            return;
        }
        // parseColor throws on an unparseable string, even when the highlight is not found.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(color));
        int index = sourceText.indexOf(highlightText);
        // Example: source hello world and highlight wor give index 6 and a span from 6 to 9.
        if (index >= 0 && highlightText.length() <= sourceText.length() && highlightText.length() + index <= sourceText.length() ) {
            span.setSpan(colorSpan, index, highlightText.length() + index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        target.setText(span);
    }
}
