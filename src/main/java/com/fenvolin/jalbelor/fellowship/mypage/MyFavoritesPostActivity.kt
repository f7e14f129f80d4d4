/*
 * Shows a paged list of items fetched from collect.list with type 2, and lets each row toggle its
 * collected state. onCreate wires the RecyclerView adapter, swipe refresh and PageLoader, then
 * calls loadData(false) for the first page. Pull-to-refresh and reload also call loadData(false),
 * while the PageLoader's onLoad calls loadData(true) to append. Paging uses a cursor: each further
 * request sends the gmtCreate of the last loaded item as queryTime, and a fresh load sends -1. Row
 * actions reach the adapter's message handler, which either confirms and cancels the collection or
 * adds it back, then redraws only that row on success.
 */
package com.fenvolin.jalbelor.fellowship.mypage

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.fenvolin.lib.design.adapter.recycler.AbsAdapter
import com.fenvolin.lib.design.utils.loader.page.OnPageLoaderListener
import com.fenvolin.lib.design.utils.loader.page.PageLoader
import com.fenvolin.lib.design.utils.page.PageOverlayLayout
import com.fenvolin.lib.design.widget.dialog.TextAlertDialog
import com.fenvolin.jalbelor.base.ui.activity.BaseCompatActivity
import com.fenvolin.jalbelor.fellowship.R
import com.fenvolin.jalbelor.fellowship.mypage.holder.FavPostItemHolder
import com.fenvolin.jalbelor.fellowship.mypage.model.FavData
import com.fenvolin.jalbelor.fellowship.mypage.model.FavPostItemData
import com.fenvolin.jalbelor.fellowship.utils.FellowshipStats
import com.fenvolin.jalbelor.network.ApiExecManager
import com.fenvolin.jalbelor.network.Callback
import com.fenvolin.jalbelor.network.api.IRequestError

class MyFavoritesPostActivity : BaseCompatActivity(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds the loaded FavData rows. loadData changes its dataSet directly, and lastPostTime reads
     * the paging cursor from it.
     */
    private lateinit var mAbsAdapter: AbsAdapter<FavData>
    /**
     * loadData calls setLoading on it with 1 when the server reports more pages, 0 otherwise, and
     * -1 after a failed append.
     */
    private lateinit var mPageLoader: PageLoader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "收藏的帖子"
        findViewById<RecyclerView>(R.id.recycler).apply {
            layoutManager = LinearLayoutManager(this@MyFavoritesPostActivity)
            // Assigned here because the message handler and PageLoader below both use mAbsAdapter,
            // and reading a lateinit property before assignment throws.
            mAbsAdapter = AbsAdapter(this@MyFavoritesPostActivity, FavPostItemHolder::class.java)
            adapter = mAbsAdapter
        }

        findViewById<SwipeRefreshLayout>(R.id.refresh).apply {
            setDistanceToTriggerSync(300)
            setColorSchemeColors(Color.parseColor("#C60A1E"))
            setOnRefreshListener(this@MyFavoritesPostActivity)
        }

        mAbsAdapter.setMessageHandler(object : AbsAdapter.MessageHandler<FavData> {
            override fun handlerMessage(action: String?, position: Int, data: FavData?, extra: Bundle?) {
                // data!! throws if the adapter sends a message without an item.
                handleFavToggle(action, position, data!!, extra)
            }

            private fun handleFavToggle(action: String?, position: Int, data: FavData, extra: Bundle?) {
                // Only the POST_FAV action is handled and others are ignored. A row that is
                // collected asks for confirmation before cancelling, while an uncollected row is
                // added back at once.
                if ("POST_FAV" == action) {
                    if (data.isFav) {
                        FellowshipStats.sendLogWithDesc(R.string.flurry_0503149, "${data.id}")

                        TextAlertDialog.Builder(this@MyFavoritesPostActivity)
                                .setMessage("确定要取消收藏该帖子?").setNegativeButton("放弃", null)
                                .setPositiveButton("取消收藏", object : DialogInterface.OnClickListener{
                                    override fun onClick(dialog: DialogInterface?, which: Int) {
                                        this@MyFavoritesPostActivity.showLoading()
                                        this@MyFavoritesPostActivity.requestCancelPostCollect(position, data)
                                    }
                                }).show()
                    } else {
                        FellowshipStats.sendLogWithDesc(R.string.flurry_0503150, "${data.id}")
                        this@MyFavoritesPostActivity.showLoading()
                        requestAddPostCollect(position, data)
                    }
                }
            }
        })

        // onLoad ignores the page number because paging runs on the time cursor. onRefresh is
        // empty because swipe refresh goes through the activity's own onRefresh.
        mPageLoader = PageLoader.newBuilder(findViewById<RecyclerView>(R.id.recycler)).setOnPageLoaderListener(object : OnPageLoaderListener {
            override fun onLoad(page: Int) {
                this@MyFavoritesPostActivity.loadData(true)
            }

            override fun onRefresh() {

            }
        }).build()

        showLoading()
        loadData(false)
    }

    override fun onPageOverlayCreated(pageOverlayLayout: PageOverlayLayout, savedInstanceState: Bundle?) {
        super.onPageOverlayCreated(pageOverlayLayout, savedInstanceState)
        pageOverlayLayout.blankOverlay.setIcon(R.drawable.fs_post_blank)
    }

    /**
     * Requests up to 10 items of type 2. With isLoadMore false it starts from queryTime -1 and
     * replaces the list. With true it continues from the last item's gmtCreate and appends.
     * Example: if the last row has gmtCreate 1000, the next request sends queryTime 1000.
     */
    fun loadData(isLoadMore: Boolean) {
        val pageParams = hashMapOf<String, Any?>()
        if (!isLoadMore) {
            pageParams["queryTime"] = -1
        } else {
            pageParams["queryTime"] = lastPostTime()
        }
        pageParams["size"] = 10
        val params = hashMapOf<String, Any?>()
        params["page"] = pageParams
        params["type"] = 2
        ApiExecManager.getInstance().asyncThorRequest("hermes", "collect.list", "2.0", params,
                object : Callback.DefaultCommonCallback<FavPostItemData>() {
                    override fun onSuccess(result: FavPostItemData?) {
                        if (!isLoadMore) {
                            // A fresh load with a null or empty result shows the blank overlay
                            // instead of filling the list.
                            if (result != null && result.data.size > 0) {
                                mAbsAdapter.dataSet.clear()
                                mAbsAdapter.dataSet.addAll(result.data)
                                mAbsAdapter.notifyDataSetChanged()
                            } else {
                                showBlank("还没有收藏的帖子")
                            }
                        } else {
                            // A null result on append adds nothing, but the adapter is still
                            // notified.
                            result?.data?.let { mAbsAdapter.dataSet.addAll(it) }
                            mAbsAdapter.notifyDataSetChanged()
                        }

                        // A null result, or hasMore false, is treated as the last page.
                        if (result?.hasMore == true) {
                            mPageLoader.setLoading(1)
                        } else {
                            mPageLoader.setLoading(0)
                        }
                    }

                    override fun onFail(requestError: IRequestError?) {
                        // A failed first load shows the error overlay. A failed append only shows
                        // a toast and passes -1 to the PageLoader.
                        if (!isLoadMore) {
                            showError(requestError)
                        } else {
                            showToast(requestError)
                            mPageLoader.setLoading(-1)
                        }
                    }

                    // Only fresh loads hide the loading state, stop the refresh spinner and jump
                    // to the top. Appends keep the scroll position.
                    override fun onFinished() {
                        if (!isLoadMore) {
                            hideLoading()
                            this@MyFavoritesPostActivity.findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing = false
                            this@MyFavoritesPostActivity.findViewById<RecyclerView>(R.id.recycler).scrollToPosition(0)
                        }
                    }
                })
    }

    /**
     * Returns the last item's gmtCreate as the cursor. It returns -1 when the list is empty or the
     * last entry gives no value.
     */
    private fun lastPostTime(): Long {
        return if (mAbsAdapter.dataCount > 0)
            mAbsAdapter.dataSet[mAbsAdapter.dataCount - 1]?.gmtCreate ?: -1
        else
            -1L
    }

    /**
     * Pull-to-refresh reloads the first page without the full loading state. onFinished stops the
     * spinner.
     */
    override fun onRefresh() {
        loadData(false)
    }

    /**
     * Shows the loading state first, as the initial load in onCreate does.
     */
    override fun onReload() {
        showLoading()
        loadData(false)
    }

    /**
     * Sends targetId rather than id. On success it marks the item collected and redraws only that
     * row, without reloading the list, so the row stays where it was.
     */
    private fun requestAddPostCollect(position: Int, data: FavData) {
        val params = hashMapOf<String, Any?>()
        params["targetId"] = data.targetId
        params["type"] = 2
        ApiExecManager.getInstance().asyncThorRequest("hermes", "collect.add", "1.0", params,
                object : Callback.DefaultCommonCallback<String>() {
                    override fun onSuccess(result: String?) {
                        this@MyFavoritesPostActivity.hideLoading()
                        data.isFav = true
                        mAbsAdapter.notifyItemChanged(position)
                    }

                    override fun onFail(requestError: IRequestError?) {
                        this@MyFavoritesPostActivity.hideLoading()
                        showToast(requestError)
                    }
                })
    }

    /**
     * Sends the view log every time the activity resumes, not only when it is first created.
     */
    override fun onResume() {
        FellowshipStats.sendLog(R.string.flurry_0503145)
        super.onResume()
    }

    /**
     * Works like requestAddPostCollect. On success it marks the row uncollected but leaves it in
     * the list, so the same row can add it back.
     */
    private fun requestCancelPostCollect(position: Int, data: FavData) {
        val params = hashMapOf<String, Any?>()
        params["targetId"] = data.targetId
        params["type"] = 2
        ApiExecManager.getInstance().asyncThorRequest("hermes", "collect.cancel", "1.0", params,
                object : Callback.DefaultCommonCallback<String>() {
                    override fun onSuccess(result: String?) {
                        this@MyFavoritesPostActivity.hideLoading()
                        data.isFav = false
                        mAbsAdapter.notifyItemChanged(position)
                    }

                    override fun onFail(requestError: IRequestError?) {
                        this@MyFavoritesPostActivity.hideLoading()
                        showToast(requestError)
                    }
                })
    }
}
