/*
 * Footer row for a paged feed that shows at most one of four indicators: loading, load failed, no
 * more data, or a blank-page message. The choice comes from a single integer state. resetState,
 * requestFailed, requestSuccess and showBlankView only store a new state, which appears on the
 * next bind. beginRequestMore stores the state and redraws at once. Tapping the failure text
 * switches to loading and then notifies onReloadClickListener.
 */
package com.fenvolin.jalbelor.fellowship.view

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.OnClick
import com.fenvolin.lib.design.adapter.recycler.holders.AttachmentViewHolder
import com.fenvolin.jalbelor.fellowship.R

class FeedFooter(context: Context, recyclerView: RecyclerView) : AttachmentViewHolder(context, recyclerView, R.layout.footer_feed) {
    /**
     * These view references are filled in onViewCreated and stay null until then; every use goes
     * through ?., so an earlier redraw does nothing.
     */
    var endView: View? = null
    var loadingView: View? = null
    var loadFailView: View? = null
    var blankView: View? = null
    var blankTextView: TextView? = null

    /**
     * 当前底部的加载状态
     */
    private var currentLoadState = STATE_TO_BE_LOAD

    /**
     * 空页面的提示文字
     */
    private var mMsg: CharSequence = ""

    /**
     * 重新加载的点击事件
     */
    var onReloadClickListener: View.OnClickListener? = null

    override fun onViewCreated(itemView: View?) {
        super.onViewCreated(itemView)
        itemView?.let {
            endView = itemView.findViewById<View>(R.id.tv_no_more_footer)
            loadingView = itemView.findViewById<View>(R.id.pb_loading)
            loadFailView = itemView.findViewById<View>(R.id.tv_load_fail)
            blankView = itemView.findViewById<View>(R.id.ll_blank)
            blankTextView = itemView.findViewById<TextView>(R.id.tv_blank_text)
        }
    }

    /**
     * A bind only repaints from the stored state, so state changes made while the footer is off
     * screen show when it is bound again.
     */
    override fun onBindViewHolder(position: Int) {
        // 改变Footer的状态
        changeFooterState()
    }

    private fun changeFooterState() {
        // All four indicators are hidden first, so at most one ends up visible; STATE_TO_BE_LOAD
        // has no branch in the when and shows nothing.
        loadingView?.visibility = View.GONE
        endView?.visibility = View.GONE
        loadFailView?.visibility = View.GONE

        blankView?.visibility = View.GONE

        when (currentLoadState) {
            STATE_LOADING -> loadingView?.visibility = View.VISIBLE
            STATE_FAILED -> loadFailView?.visibility = View.VISIBLE
            STATE_NO_MORE -> endView?.visibility = View.VISIBLE
            STATE_BLANK -> {
                blankView?.visibility = View.VISIBLE
                // The message is applied on every repaint, so calling setBlankText after
                // showBlankView still takes effect at the next bind.
                blankTextView?.setText(mMsg)
            }
        }
    }

    /**
     * 获取当前状态
     */
    val state: Int
        get() = currentLoadState

    /**
     * 设置状态为默认状态
     */
    fun resetState() {
        currentLoadState = STATE_TO_BE_LOAD
    }

    /**
     * 设置状态为开始加载下一页
     */
    fun beginRequestMore() {
        // Unlike the other setters, this one redraws straight away, so the spinner appears without
        // waiting for a rebind.
        currentLoadState = STATE_LOADING
        changeFooterState()
    }

    /**
     * 设置状态为加载失败
     */
    fun requestFailed() {
        currentLoadState = STATE_FAILED
    }

    fun requestSuccess(hasMore: Boolean = true) {
        // requestSuccess(false) stores STATE_NO_MORE, so the next bind shows the end view; the
        // default of true returns to the idle state, which shows nothing.
        currentLoadState = if (hasMore) STATE_TO_BE_LOAD else STATE_NO_MORE
    }

    /**
     * 显示空白View
     */
    fun showBlankView() {
        currentLoadState = STATE_BLANK
    }

    @OnClick(R.id.tv_load_fail)
    fun reload() {
        beginRequestMore()
        onReloadClickListener?.onClick(loadFailView)
    }

    /**
     * 设置空页面的提示文字
     */
    fun setBlankText(msg: CharSequence) {
        mMsg = msg
    }

    /**
     * 设置空页面的提示文字
     */
    fun setBlankText(resId: Int) {
        // context.getText returns a CharSequence, so any styling in the string resource is kept in
        // the message.
        mMsg = context.getText(resId)
    }

    /**
     * The code only compares these states for equality, so they must stay distinct.
     */
    companion object {
        /**
         * 正在加载下一页
         */
        const val STATE_LOADING = 273

        /**
         * 准备加载下一页
         */
        const val STATE_TO_BE_LOAD = 1092

        /**
         * 加载失败
         */
        const val STATE_FAILED = 546

        /**
         * 加载完毕，没有更多
         */
        const val STATE_NO_MORE = 819

        /**
         * 显示空布局
         */
        const val STATE_BLANK = 1365
    }
}
