/*
 * Adds nothing to ViewPager; its one constructor takes the attribute set, the form that layout
 * inflation calls.
 */
package com.fenvolin.jalbelor.fellowship.postdetail.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The image preview's pager, declared in fs_preview_activity.
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
