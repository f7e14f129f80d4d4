/*
 * Keeps a ViewPager from paging by touch until setScanScroll(true) is called; canScroll starts
 * false, so swipes are ignored by default.
 */
package com.fenvolin.jalbelor.fellowship.home.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

/**
 * ViewPager whose paging by touch can be switched off.
 */
class DisScrollViewPager : ViewPager{

    private var canScroll = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context,attrs)

    fun setScanScroll(isCanScroll: Boolean){
        this.canScroll = isCanScroll
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // The && short-circuits, so while disabled the pager never intercepts and child views keep
        // the event.
        return canScroll && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return canScroll && super.onTouchEvent(ev)
    }

}
