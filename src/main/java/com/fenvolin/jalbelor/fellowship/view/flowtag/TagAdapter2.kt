package com.fenvolin.jalbelor.fellowship.view.flowtag

import android.view.View

/**
 * Gives a TagFlowLayout one view per tag; setTags refills the layout it is set on.
 */
abstract class TagAdapter2<T> {
    internal var mTags: List<T> = emptyList()
    internal var mLayout: TagFlowLayout<T>? = null

    abstract fun getView(parent: FlowLayout, position: Int, t: T): View?

    fun setTags(tags: List<T>?) {
        mTags = tags ?: emptyList()
        mLayout?.onTagsChanged()
    }
}
