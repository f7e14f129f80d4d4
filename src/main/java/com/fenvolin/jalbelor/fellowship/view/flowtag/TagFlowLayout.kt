/*
 * Rebuilds its children from the adapter through onTagsChanged, whenever the adapter is set or its
 * tags change.
 */
package com.fenvolin.jalbelor.fellowship.view.flowtag

import android.content.Context
import android.util.AttributeSet

/**
 * A FlowLayout of the views its adapter gives for the tags, with no end view.
 */
class TagFlowLayout<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlowLayout(context, attrs, defStyleAttr) {

    var maxLines: Int
        get() = mMaxLines
        set(value) {
            mMaxLines = value
            // Relayout so that the new line limit applies at once.
            requestLayout()
        }

    var adapter: TagAdapter2<T>? = null
        set(value) {
            field = value
            // Linking the adapter back to this layout lets its setTags refill it.
            value?.mLayout = this
            onTagsChanged()
        }

    override fun hasEndView(): Boolean = false

    internal fun onTagsChanged() {
        removeAllViews()
        // A null view adds nothing; with no adapter the layout stays empty.
        adapter?.let { a ->
            a.mTags.forEachIndexed { position, tag -> a.getView(this, position, tag)?.let { addView(it) } }
        }
    }
}
