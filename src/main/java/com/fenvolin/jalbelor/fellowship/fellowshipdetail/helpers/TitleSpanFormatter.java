/*
 * Prepends bracketed tags to a title and draws each known tag as an icon scaled to the TextView's
 * font size. Icons are placed with VerticalCenteredImageSpan. A title that gets no prefix is set
 * as plain text.
 */
package com.fenvolin.jalbelor.fellowship.fellowshipdetail.helpers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.fenvolin.jalbelor.fellowship.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 标题前缀格式化器
 */
public class TitleSpanFormatter {
    /**
     * 应用标题前缀
     *
     * @param context 上下文
     * @param titleTv 标题TextView
     * @param title 原始标题
     * @param isGood 是否加精
     * @param isTop 是否置顶
     * @param isShield 是否屏蔽
     * @param isAdmin 屏蔽时是否显示屏蔽标签
     */
    public static void applyTitlePrefixes(Context context, TextView titleTv, String title,
            boolean isGood, boolean isTop, boolean isShield, boolean isAdmin) {
        if (context == null || titleTv == null) {
            return;
        }
        if (title == null) {
            title = "";
        }

        float fontSize = titleTv.getTextSize();
        String newTitle = title;

        // A shielded title gets only the shield tag, and only when isAdmin is true. Good and top
        // are ignored then. Otherwise top is prepended after good, so both give "[顶] [精] title".
        if (isShield) {
            newTitle = isAdmin ? ("[屏蔽] " + newTitle) : newTitle;
        } else {
            newTitle = isGood ? ("[精] " + newTitle) : newTitle;
            newTitle = isTop ? ("[顶] " + newTitle) : newTitle;
        }

        // 无前缀，直接设置原始标题
        if (title.equals(newTitle)) {
            titleTv.setText(newTitle);
            return;
        }

        // 有前缀，应用图片标签
        SpannableString spannableString = new SpannableString(newTitle);
        // The pattern matches any bracketed run of one or more characters that are not a closing
        // bracket. This includes brackets already in the original title, which get an icon if they
        // match a tag string.
        Pattern tagPattern = Pattern.compile("\\[[^\\]]+\\]");
        Matcher matcher = tagPattern.matcher(newTitle);

        while (matcher.find()) {
            String tag = matcher.group();
            Drawable drawable = null;

            // A tag gets an icon only when it equals one of the shield, good or up string
            // resources exactly.
            if (tag.equals(context.getString(R.string.shield))) {
                drawable = context.getResources().getDrawable(R.drawable.icon_fellowship_shield);
            } else if (tag.equals(context.getString(R.string.good))) {
                drawable = context.getResources().getDrawable(R.drawable.icon_fellowship_good);
            } else if (tag.equals(context.getString(R.string.up))) {
                drawable = context.getResources().getDrawable(R.drawable.icon_fellowship_up);
            }

            // A bracketed run matching no resource stays as plain text.
            if (drawable == null) {
                continue;
            }

            // 调整drawable大小
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight();
            float scale = 1.0f;
            // The height is set to the font size and the width keeps the aspect ratio. For
            // example, a 48 by 24 icon at 30px text gives bounds of 60 by 30.
            int outWidth = (int) (intrinsicWidth * scale / intrinsicHeight * fontSize);
            int outHeight = (int) (scale * fontSize);
            drawable.setBounds(0, 0, outWidth, outHeight);

            // 应用垂直居中的ImageSpan
            VerticalCenteredImageSpan imageSpan = new VerticalCenteredImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
            spannableString.setSpan(imageSpan, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        titleTv.setText(spannableString);
    }
}
