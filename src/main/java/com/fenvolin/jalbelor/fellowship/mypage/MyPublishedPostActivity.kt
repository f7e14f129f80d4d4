/*
 * Shows a paged list of the posts returned by the hermes service's org.article.mine.list call,
 * with pull-to-refresh and load-more. onCreate wires the adapter, the SwipeRefreshLayout and a
 * PageLoader, then loads the first page. Every load goes through fetchPostFeedInfo: false asks for
 * the newest page with queryTime -1, and true sends the gmtCreate of the last shown item as a
 * cursor. The callback then replaces or appends the adapter's items and sets the PageLoader's
 * state from hasMore.
 */
package com.fenvolin.jalbelor.fellowship.mypage

import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenvolin.lib.design.adapter.recycler.AbsAdapter
import com.fenvolin.lib.design.utils.loader.page.OnPageLoaderListener
import com.fenvolin.lib.design.utils.loader.page.PageLoader
import com.fenvolin.lib.design.utils.page.PageOverlayLayout
import com.fenvolin.jalbelor.base.ui.activity.BaseCompatActivity
import com.fenvolin.jalbelor.fellowship.R
import com.fenvolin.jalbelor.fellowship.mypage.holder.PublishedItemHolder
import com.fenvolin.jalbelor.fellowship.personalpage.model.PersonalPostData
import com.fenvolin.jalbelor.fellowship.utils.FellowshipStats
import com.fenvolin.jalbelor.network.ApiExecManager
import com.fenvolin.jalbelor.network.Callback
import com.fenvolin.jalbelor.network.api.IRequestError

class MyPublishedPostActivity : BaseCompatActivity(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Its dataSet is the one list that lastPostTime reads for the cursor and that the callbacks
     * replace or extend.
     */
    private var mAbsAdapter:AbsAdapter<PersonalPostData.DataBean>? = null
    private var mPageLoader:PageLoader? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "发布的帖子"
        mAbsAdapter = AbsAdapter(this,PublishedItemHolder::class.java)
        findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler).adapter = mAbsAdapter
        findViewById<SwipeRefreshLayout>(R.id.refresh).setDistanceToTriggerSync(300)
        findViewById<SwipeRefreshLayout>(R.id.refresh).setColorSchemeColors(Color.parseColor("#C60A1E"))
        findViewById<SwipeRefreshLayout>(R.id.refresh).setOnRefreshListener(this)
        mPageLoader = PageLoader.newBuilder(findViewById<RecyclerView>(R.id.recycler)).setOnPageLoaderListener(object : OnPageLoaderListener{
            // Left empty because pull-to-refresh reaches the activity's own onRefresh through the
            // SwipeRefreshLayout listener.
            override fun onRefresh() {

            }

            // The page number is ignored, because paging is by time cursor rather than by index.
            override fun onLoad(page: Int) {
                fetchPostFeedInfo(true)
            }

        }).build()
        showLoading()
        fetchPostFeedInfo(false)
    }

    /**
     * Returns the gmtCreate of the last item in the list. If the list has 30 items, it reads item
     * 29. An empty list yields -1, the same value a first-page request sends.
     */
    fun lastPostTime():Long{
        if(mAbsAdapter?.dataCount!! > 0){
            var dataBean = mAbsAdapter?.dataSet?.get(mAbsAdapter?.dataCount!!-1)
            return dataBean?.gmtCreate!!
        }
        return -1
    }

    override fun onResume() {
        FellowshipStats.sendLog(R.string.flurry_0503142)
        super.onResume()
    }

    /**
     * Reloads the first page without the loading overlay. The spinner is stopped in onFinished.
     */
    override fun onRefresh() {
        fetchPostFeedInfo(false)
    }

    override fun onReload() {
        showLoading()
        fetchPostFeedInfo(false)
    }

    override fun onPageOverlayCreated(pageOverlayLayout: PageOverlayLayout?, savedInstanceState: Bundle?) {
        super.onPageOverlayCreated(pageOverlayLayout, savedInstanceState)
        pageOverlayLayout?.blankOverlay?.setIcon(R.drawable.fs_post_blank)
    }

    private fun fetchPostFeedInfo(isLoadMore:Boolean){
        // A refresh sends queryTime -1 and a load-more sends the cursor. The request body becomes
        // {"page": {"queryTime": ..., "size": 10}}.
        var pageParam:HashMap<String,Any> = HashMap()
        if(!isLoadMore) {
            pageParam.put("queryTime", -1)
        }else{
            pageParam.put("queryTime",lastPostTime())
        }
        pageParam.put("size", 10)
        var params:HashMap<String,Any> = HashMap()
        params.put("page",pageParam)
        ApiExecManager.getInstance().asyncThorRequest("hermes", "org.article.mine.list", "1.0", params, object: Callback.DefaultCommonCallback<PersonalPostData>() {

            override fun onSuccess(result: PersonalPostData?) {
                // A null result changes neither the list nor the loader state.
                if (result != null) {
                    if (!isLoadMore) {
                        // A first page with no items shows the blank overlay and does not clear
                        // the adapter.
                        if (result.data != null && !result.data.isEmpty()) {
                            mAbsAdapter?.dataSet?.clear()
                            mAbsAdapter?.dataSet?.addAll(result.data)
                            mAbsAdapter?.notifyDataSetChanged()
                        } else {
                            showBlank("还没有发布的帖子")
                        }
                    } else {
                        if (result.data != null) {
                            mAbsAdapter?.dataSet?.addAll(result.data)
                            mAbsAdapter?.notifyDataSetChanged()
                        }
                    }
                    // The PageLoader gets 1 when the server reports more posts and 0 when it does
                    // not.
                    if (result.isHasMore) {
                        mPageLoader?.setLoading(1)
                    } else {
                        mPageLoader?.setLoading(0)
                    }
                }
            }

            override fun onFail(requestError: IRequestError?) {
                // A failed first page shows the error overlay. A failed load-more only shows a
                // toast and sets the loader to -1, so the items already loaded stay.
                if(!isLoadMore) {
                    showError(requestError)
                }else{
                    showToast(requestError)
                    mPageLoader?.setLoading(-1)
                }
            }

            override fun onFinished() {
                // Only first-page requests hide the loading overlay, stop the refresh spinner and
                // scroll back to the top. Load-more leaves the scroll position alone.
                if (!isLoadMore) {
                    hideLoading()
                    findViewById<SwipeRefreshLayout>(R.id.refresh).setRefreshing(false)
                    findViewById<RecyclerView>(R.id.recycler).scrollToPosition(0)
                }
            }
        })
    }
}
