/*
 * Lays out child views left to right in rows, starting a new row when the next child's
 * margin-inclusive width would pass the width inside the padding. Rows are capped at mMaxLines and
 * aligned by the flow_gravity attribute. onMeasure walks the children once to find the widest row
 * and the summed row heights; onLayout repeats the row split, stores each row's views, height and
 * width in parallel lists, then positions the children. When a subclass's hasEndView() returns
 * true, the last child acts as an end view that can close the final allowed row. Children need
 * MarginLayoutParams, which the generateLayoutParams overrides supply.
 */
package com.fenvolin.jalbelor.fellowship.view.flowtag

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.fenvolin.lib.log.Logger
import com.fenvolin.jalbelor.fellowship.R

/**
 * Description: 流式布局 (支持结束视图，支持最大行数)
 */
abstract class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private val logger: Logger = Logger.getLogger(FlowLayout::class.java)

    /**
     * Rows built by onLayout, each a list of views in placement order; index i matches
     * mLineHeights[i] and mLineWidths[i].
     */
    private val mAllViews: MutableList<MutableList<View>> = mutableListOf()
    private val mLineHeights: MutableList<Int> = mutableListOf()
    private val mLineWidths: MutableList<Int> = mutableListOf()
    /**
     * Row currently being filled; it is replaced, not cleared, once handed to mAllViews.
     */
    private var mLineViews: MutableList<View> = mutableListOf()
    private var gravity = 0
    /**
     * Set by onMeasure when children fall beyond mMaxLines.
     */
    private var isOverFlow = false
    protected var mMaxLines = 0

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout)
        // 对齐方式：-1 居左，0 居中，1 居右
        gravity = typedArray.getInt(R.styleable.TagFlowLayout_flow_gravity, -1)
        // The default of Int.MAX_VALUE leaves the row count effectively unlimited.
        mMaxLines = typedArray.getInt(R.styleable.TagFlowLayout_flow_maxlines, Int.MAX_VALUE)
        typedArray.recycle()
    }

    /**
     * When true, onLayout treats the last child as an end view that may close the final allowed
     * row.
     */
    protected abstract fun hasEndView(): Boolean

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val sizeWith = MeasureSpec.getSize(widthMeasureSpec)
        val modeWith = MeasureSpec.getMode(widthMeasureSpec)
        val sizeHeight = MeasureSpec.getSize(heightMeasureSpec)
        val modeHeight = MeasureSpec.getMode(heightMeasureSpec)

        val count = childCount
        var lineWidth = 0
        var lineWithWrapContent = 0
        var lineHeight = 0
        var heightWithWrapContent = 0
        var currentLines = 0
        for (i in 0 until count) {

            val childAt = getChildAt(i)
            // Once the row limit is reached, the remaining children are still measured so they
            // have sizes, but they add nothing to the totals.
            if (currentLines >= mMaxLines) {
                logger.d("ChildAt($i) lines=$currentLines")
                isOverFlow = true
                measureChild(childAt, widthMeasureSpec, heightMeasureSpec)
                continue
            }

            if (childAt.visibility == GONE) {
                // A trailing GONE child never reaches the final-child branch below, so the open
                // row is closed here instead.
                if (i == count - 1) {
                    lineWithWrapContent = maxOf(lineWidth, lineWithWrapContent)
                    heightWithWrapContent += lineHeight
                    currentLines++
                }
                continue
            }

            measureChild(childAt, widthMeasureSpec, heightMeasureSpec)

            val lp = childAt.layoutParams as MarginLayoutParams
            val childWidth = childAt.measuredWidth + lp.leftMargin + lp.rightMargin
            var childHeight = childAt.measuredHeight + lp.topMargin + lp.bottomMargin

            // Example: 300px available and children of 120px each: the first two give 240, and the
            // third would make 360, so it starts a second row.
            if (lineWidth + childWidth > sizeWith - paddingLeft - paddingRight) {
                lineWithWrapContent = maxOf(lineWithWrapContent, lineWidth)
                heightWithWrapContent += lineHeight

                // Counts the row just closed; if that reaches the limit, the wrapping child is
                // dropped and later children take the overflow branch at the top.
                currentLines++

                if (currentLines >= mMaxLines) {
                    isOverFlow = true
                    lineWidth = childWidth
                    lineHeight = childHeight
                    continue
                }

                lineWidth = childWidth
            } else {
                lineWidth += childWidth
                childHeight = maxOf(lineHeight, childHeight)
            }

            // The last child's row height is added here because the loop ends before lineHeight
            // would carry it.
            if (i == count - 1) {
                isOverFlow = false
                lineWithWrapContent = maxOf(lineWidth, lineWithWrapContent)
                heightWithWrapContent += childHeight
                break
            }

            // Carries the row's running maximum height to the next child.
            lineHeight = childHeight
        }

        // Only EXACTLY uses the spec size; AT_MOST and UNSPECIFIED both use content plus padding,
        // without clamping to the AT_MOST size.
        val finalWidth = if (modeWith == MeasureSpec.EXACTLY) {
            sizeWith
        } else {
            lineWithWrapContent + paddingLeft + paddingRight
        }
        val finalHeight = if (modeHeight == MeasureSpec.EXACTLY) {
            sizeHeight
        } else {
            heightWithWrapContent + paddingTop + paddingBottom
        }
        setMeasuredDimension(finalWidth, finalHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        mAllViews.clear()
        mLineHeights.clear()
        mLineWidths.clear()
        mLineViews.clear()

        val width = width - paddingLeft - paddingRight
        var lineWidth = 0
        var lineHeight = 0

        val childCount = childCount

        // With no children this is null, so it is only dereferenced under the childCount check
        // below.
        val endChild = getChildAt(childCount - 1)
        var endViewWidth = 0
        var endViewHeight = 0
        if (hasEndView() && childCount > 0) {
            val layoutParams = endChild.layoutParams as MarginLayoutParams
            endViewWidth =
                endChild.measuredWidth + layoutParams.leftMargin + layoutParams.rightMargin
            endViewHeight =
                endChild.measuredHeight + layoutParams.topMargin + layoutParams.bottomMargin
        }

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) {
                continue
            }

            val lp = child.layoutParams as MarginLayoutParams
            val childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin

            // After mMaxLines rows are stored, the remaining children are skipped.
            if (mAllViews.size < mMaxLines) {
                // On the last allowed row, room for the end view is reserved beside each child.
                if (hasEndView() && (mAllViews.size >= mMaxLines - 1)) {
                    logger.d("allWidth=${(lineWidth + childWidth + endViewWidth)} childWidth=$childWidth childWidth=$childWidth endViewWidth=$endViewWidth")

                    // 当前行宽 + endView宽大于可用宽度时，不能显示当前View，需显示endView
                    if (lineWidth + childWidth + endViewWidth > width) {
                        lineWidth += endViewWidth

                        lineHeight = maxOf(endViewHeight, lineHeight, childHeight)
                        mLineViews.add(endChild)
                        logger.d("111 lineWidth=$lineWidth lineViews.size=${mLineViews.size}")
                        // Example: width 300, row at 150, child 100, end view 60 gives 310 > 300,
                        // so the end view closes the row at 210 and no later child is placed.
                        break
                    } else {
                        lineHeight = maxOf(lineHeight, childHeight)
                        mLineViews.add(child)
                        lineWidth += childWidth

                        logger.d("222 lineWidth=$lineWidth lineViews.size=${mLineViews.size}")
                    }
                } else {
                    // The isNotEmpty check keeps an over-wide child alone on its own row instead
                    // of committing an empty row.
                    if (lineWidth + childWidth > width && mLineViews.isNotEmpty()) {
                        // 换行
                        mLineHeights.add(lineHeight)
                        mAllViews.add(mLineViews)
                        mLineWidths.add(lineWidth)
                        mLineViews = mutableListOf()
                        logger.d("enter mAllViews.size=${mAllViews.size}")

                        lineWidth = 0
                        lineHeight = childHeight
                    }
                    lineWidth += childWidth
                    lineHeight = maxOf(lineHeight, childHeight)
                    mLineViews.add(child)

                    logger.d("333 lineWidth=$lineWidth lineViews.size${mLineViews.size}")
                }
            }
        }
        // The open row is committed here; heights and widths are always appended, but placement
        // iterates only mAllViews.size rows.
        mLineHeights.add(lineHeight)
        mLineWidths.add(lineWidth)
        if (mAllViews.size < mMaxLines) {
            mAllViews.add(mLineViews)
        }

        var yh = paddingTop
        var xh = paddingLeft
        var cl: Int
        var ct: Int
        for (i in 0 until mAllViews.size) {
            val views = mAllViews[i]
            val lh = mLineHeights[i]
            val lw = mLineWidths[i]

            // With inner width 300, row width 200 and paddingLeft 10, centered starts at 60 and
            // right-aligned at 110.
            xh = when (gravity) {
                -1 -> paddingLeft
                0 -> (width - lw) / 2 + paddingLeft
                1 -> width - lw + paddingLeft
                else -> xh
            }

            for (j in 0 until views.size) {
                val child = views[j]
                // Skips GONE views, including an end view added without a visibility check.
                if (child.visibility ==GONE) {
                    continue
                }
                val lp = child.layoutParams as MarginLayoutParams
                cl = xh + lp.leftMargin
                ct = yh + lp.topMargin
                child.layout(cl, ct, cl + child.measuredWidth, ct + child.measuredHeight)
                // Advances by the margin-inclusive width, matching how row widths were summed.
                xh += child.measuredWidth + lp.leftMargin + lp.rightMargin
            }
            // The next row starts below this one at its full margin-inclusive height.
            yh += lh
        }
    }

    /**
     * Every inflated child gets MarginLayoutParams, so the casts in onMeasure and onLayout
     * succeed.
     */
    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(p: LayoutParams): LayoutParams {
        return MarginLayoutParams(p)
    }

    companion object {

    }
}
