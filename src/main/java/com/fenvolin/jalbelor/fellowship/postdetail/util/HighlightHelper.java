/*
 * Shows a string in a TextView with the first occurrence of a keyword colored by a color string.
 */
package com.fenvolin.jalbelor.fellowship.postdetail.util;

import android.graphics.Color;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class HighlightHelper {
    public static void highlightText(TextView textview, String context, String keyWord, String
            hightLightColor) {
        // Empty text returns early and leaves whatever the TextView showed before.
        if (TextUtils.isEmpty(context)) {
            return;
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(context);
        int index = -1;
        if (!TextUtils.isEmpty(keyWord)) {
            // The keyword length is used only as a flag: -1 means no keyword, and the text is
            // shown plain.
            index = keyWord.length();
        }

        if (index < 0) {
            textview.setText(builder);
        } else {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such
            // as an empty one.
            ForegroundColorSpan highlightSpan = new ForegroundColorSpan(Color.parseColor
                    (hightLightColor));
            // Only the first match gets the color. For example, text "abcab" with keyword "ab"
            // gives a span from 0 to 2.
            int startIndex = context.indexOf(keyWord);
            if (startIndex >= 0 && keyWord.length() <= context.length() && keyWord.length()
                    + startIndex <= context.length()) {
                builder.setSpan(highlightSpan, startIndex, startIndex + keyWord.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textview.setText(builder);
        }

    }

}
