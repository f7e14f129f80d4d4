/*
 * Shows posts from followed organizations in a RecyclerView inside a swipe-to-refresh layout, with
 * three header views above the posts and a footer that tracks paging state. Setup builds the list
 * and then starts two requests at the same time: one for header data and one for the first page of
 * posts. Each request sets its own busy flag. onFetchFinished redraws, stops the spinner and
 * scrolls to the top only after both flags are clear. Later pages use the creation time of the
 * last post as a cursor. Pager and parent visibility callbacks both go through
 * pageVisible/pageInVisible, which are guarded so that enter and leave logs alternate.
 */
package com.fenvolin.jalbelor.fellowship.home

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvolin.lib.design.adapter.recycler.AbsAdapter
import com.fenvolin.lib.design.widget.NestedSmoothSwipeRefreshLayout
import com.fenvolin.jalbelor.base.ui.fragment.PageLazyFragment
import com.fenvolin.jalbelor.fellowship.R
import com.fenvolin.jalbelor.fellowship.home.contract.FellowshipMainFragment
import com.fenvolin.jalbelor.fellowship.home.contract.ParentVisibilityListener
import com.fenvolin.jalbelor.fellowship.home.holder.FollowedOrgHeader
import com.fenvolin.jalbelor.fellowship.home.holder.FollowedPostItemHolder
import com.fenvolin.jalbelor.fellowship.home.holder.RecHeader
import com.fenvolin.jalbelor.fellowship.home.holder.SectionHeader
import com.fenvolin.jalbelor.fellowship.home.model.FollowedInfo
import com.fenvolin.jalbelor.fellowship.home.model.FollowedPostFeedInfo
import com.fenvolin.jalbelor.fellowship.utils.FellowshipTracker
import com.fenvolin.jalbelor.fellowship.utils.FellowshipUiUtils
import com.fenvolin.jalbelor.fellowship.view.FeedFooter
import com.fenvolin.jalbelor.network.ApiExecManager
import com.fenvolin.jalbelor.network.Callback.DefaultCommonCallback
import com.fenvolin.jalbelor.network.api.IRequestError

/**
 * Receives follow taps from the recommendation cards through handlerMessage, and show/hide events
 * from the parent fragment through ParentVisibilityListener.
 */
class FollowedFragment : PageLazyFragment(), AbsAdapter.MessageHandler<FollowedInfo.RecommendOrgBean>,
    ParentVisibilityListener {

    /**
     * Set in pageVisible; pageInVisible subtracts it from the current time to get the logged
     * duration.
     */
    private var mStartTime: Long = 0
    /**
     * True from pageVisible until pageInVisible. Both the pager-hint and parent callbacks check
     * it, so a second enter is never logged without a leave in between.
     */
    private var mVisibleInvoked = false
    private var mInvisibleInvoked = false
    private var mFollowedHeader: FollowedOrgHeader? = null
    private var mRecommendHeader: RecHeader? = null
    private var mFeedFooter: FeedFooter? = null
    /**
     * Assigned in initHeaders; the scroll listener and every response callback read it.
     */
    private lateinit var mFollowedPageAdapter: AbsAdapter<FollowedPostFeedInfo.FollowedFeedBean>
    private var mPostSectionHeader: SectionHeader? = null
    /**
     * Paging cursor sent as queryTime. -1 requests from the newest post, as the first-page request
     * does.
     */
    private var lastQueryTimeStamp: Long = -1
    /**
     * One flag per parallel request; isFetchingData ORs the two together.
     */
    private var isFetchingFollowedInfo = false
    private var isFetchingPosts = false

    /**
     * initPage only wires the refresh layout and RecyclerView; the adapter it scrolls against is
     * created in initHeaders, which runs before any fetch can complete.
     */
    override fun onViewCreatedLazy(view: View, savedInstanceState: Bundle?) {
        super.onViewCreatedLazy(view, savedInstanceState)
        initPage()
        initHeaders()
        fetchHeaderData()
        fetchPostData()
    }

    override fun onUserVisibleHint() {
        if (!mVisibleInvoked) {
            pageVisible()
        }
    }

    override fun onUserInvisibleHint() {
        if (mVisibleInvoked) {
            pageInVisible()
        }
    }

    override fun onParentVisible() {
        if (!mVisibleInvoked)
            pageVisible()
    }

    override fun onParentInvisible() {
        if (mVisibleInvoked) {
            pageInVisible()
        }
    }

    /**
     * When the parent has flagged a pending refresh (set after following an org), reloads once and
     * clears the flag, so the next show does not reload again.
     */
    private fun pageVisible() {
        FellowshipTracker.logPageEnter("FollowedSubPage")
        mStartTime = System.currentTimeMillis()
        getMainFragment()?.let {
            if (it.subRefreshState) {
                onTabDoubleClick()
                it.subRefreshState = false
            }
        }
        mVisibleInvoked = true
        mInvisibleInvoked = false
    }

    /**
     * For example, if the page became visible at 10000 ms and is hidden at 13500 ms, a duration of
     * 3500 is logged.
     */
    private fun pageInVisible() {
        FellowshipTracker.logPageLeave("FollowedSubPage")
        FellowshipTracker.logPageDuration("FollowedSubPage", System.currentTimeMillis() - mStartTime)
        mInvisibleInvoked = true
        mVisibleInvoked = false
    }


    private fun initPage() {
        requireView().findViewById<NestedSmoothSwipeRefreshLayout>(R.id.srl_followed_refresh)
            .apply {
                setDistanceToTriggerSync(300)
                setColorSchemeColors(Color.parseColor("#C60A1E"))
                // A pull resets the footer's paging state and refetches both headers and the first
                // page, like onReload minus setting the spinner.
                setOnRefreshListener {
                    mFeedFooter?.resetState()
                    fetchHeaderData()
                    fetchPostData()
                }
            }
        requireView().findViewById<RecyclerView>(R.id.rv_followed_page)
            .apply {
                layoutManager = LinearLayoutManager(activity)
            }
        requireView().findViewById<RecyclerView>(R.id.rv_followed_page)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Loads more once scrolling stops past the middle of the list. For example, 20
                // posts plus 3 headers gives itemCount 23 and a threshold of 23 / 2 = 11, so a
                // last visible position of 12 or more qualifies. The footer is not counted.
                // Nothing is requested while a first-page or header fetch is running.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    (recyclerView.layoutManager as LinearLayoutManager).apply {
                        val itemCount = mFollowedPageAdapter.dataCount + mFollowedPageAdapter.attachment.headerCount
                        val lastVisibleItemPosition = findLastVisibleItemPosition()
                        val visibleItemCount = recyclerView.childCount
                        if (newState == RecyclerView.SCROLL_STATE_IDLE
                            && lastVisibleItemPosition > itemCount / 2
                            && visibleItemCount > 0
                            && !isFetchingData()
                        ) {
                            // Another page is requested only while the footer reports STATE_TO_BE_LOAD.
                            if (mFeedFooter?.state == FeedFooter.STATE_TO_BE_LOAD) {
                                fetchMorePost()
                            }
                        }
                    }
                }
            })
    }

    /**
     * All four views are built against the same RecyclerView. Headers appear above the posts in
     * the order they are added (followed, recommended, section title), and the footer follows the
     * last post.
     */
    private fun initHeaders() {
        mFollowedHeader = FollowedOrgHeader(requireContext(), requireView().findViewById(R.id.rv_followed_page))
        mRecommendHeader = RecHeader(requireContext(), requireView().findViewById(R.id.rv_followed_page))
        mPostSectionHeader = SectionHeader(requireContext(), requireView().findViewById(R.id.rv_followed_page))
            .apply {
                isVisible = true
                titleMsg = "组织动态"
            }
        mFeedFooter = FeedFooter(requireContext(), requireView().findViewById(R.id.rv_followed_page)).apply {
            onReloadClickListener = object : View.OnClickListener {
                override fun onClick(v: View?) {
                    fetchMorePost()
                }
            }
        }
        mFollowedPageAdapter = AbsAdapter(context, FollowedPostItemHolder::class.java)
        requireView().findViewById<RecyclerView>(R.id.rv_followed_page).apply {
            mFollowedPageAdapter.attachment.addHeader(mFollowedHeader)
            mFollowedPageAdapter.attachment.addHeader(mRecommendHeader)
            mFollowedPageAdapter.attachment.addHeader(mPostSectionHeader)
            mFollowedPageAdapter.attachment.addFooter(mFeedFooter)
            adapter = mFollowedPageAdapter
        }
        // Routes follow taps on recommendation cards to handlerMessage.
        mRecommendHeader?.recCardAdapter?.messageHandler = this
        mFollowedPageAdapter.notifyDataSetChanged()
    }


    override fun onTabDoubleClick() {
        onReload()
    }

    /**
     * The spinner is set by hand because this path is not started by a pull; it is cleared in
     * onFetchFinished.
     */
    override fun onReload() {
        super.onReload()
        requireView().findViewById<NestedSmoothSwipeRefreshLayout>(R.id.srl_followed_refresh).apply {
            setRefreshing(true)
        }
        mFeedFooter?.resetState()
        fetchHeaderData()
        fetchPostData()
    }

    /**
     * If isFollow is 1, the followed header gets followList and the joined count, and the
     * recommended header is cleared. Otherwise the reverse happens, so only one of the two headers
     * holds data. A null result or null data leaves hasLoadedHeaderData false and shows the
     * network error toast.
     */
    private fun fetchHeaderData() {
        isFetchingFollowedInfo = true
        ApiExecManager.getInstance().asyncThorRequest("hermes", "org.joinAndSug",
            "1.0", object : DefaultCommonCallback<FollowedInfo>() {
                override fun onSuccess(result: FollowedInfo?) {
                    var hasLoadedHeaderData = false
                    if (result != null && result.data != null) {
                        result.data?.apply {
                            if (isFollow == 1) {
                                mFollowedHeader?.setData(followList, userVO?.joinedCircleAmount ?: 0)
                                mRecommendHeader?.setData(null)
                                hasLoadedHeaderData = mRecommendHeader != null
                            } else {
                                mRecommendHeader?.setData(commendList)
                                mFollowedHeader?.setData(null, 0)
                                hasLoadedHeaderData = mFollowedHeader != null
                            }
                        }
                    }
                    if (!hasLoadedHeaderData) {
                        showError(R.string.network_error_toast)
                    }
                }

                override fun onFail(requestError: IRequestError) {
                    showError(R.string.network_error_toast)
                }

                // The flag is cleared here, and onFetchFinished redraws only if the post request
                // has finished too.
                override fun onFinished() {
                    isFetchingFollowedInfo = false
                    onFetchFinished()
                }
            }
        )
    }

    /**
     * Loads the first page of 20 posts and resets the cursor. onSuccess empties the list before
     * examining the result, so a null result leaves it empty. With no joined orgs, the footer
     * shows the no-followed-org text. Joined orgs with a null or empty feed show the no-posts
     * text. Otherwise the list is filled, the footer learns hasMore and the cursor moves. The
     * adapter is notified in onFetchFinished, not here.
     */
    private fun fetchPostData() {
        isFetchingPosts = true
        lastQueryTimeStamp = -1
        val requestParams = mutableMapOf<String, Any>()
        requestParams["page"] = mutableMapOf("queryTime" to -1, "size" to 20)
        ApiExecManager.getInstance().asyncThorRequest("hermes", "org.article.focusOrgArticleList", "1.0", requestParams, object : DefaultCommonCallback<FollowedPostFeedInfo>() {
            override fun onSuccess(result: FollowedPostFeedInfo?) {
                mFollowedPageAdapter.dataSet.clear()
                result?.apply {
                    if (joinedOrgAmount > 0) {
                        feedList?.let {
                            if (it.isNotEmpty()) {
                                mFollowedPageAdapter.dataSet.addAll(it)
                                mFeedFooter?.apply {
                                    requestSuccess(hasMore)
                                }
                                remarkLastItemInfo(it)
                            } else {
                                showBlankView(context?.getString(R.string.fs_no_org_post_info) ?: "")
                            }
                        } ?: showBlankView(context?.getString(R.string.fs_no_org_post_info) ?: "")
                    } else {
                        showBlankView(context?.getString(R.string.fs_without_followed_org) ?: "")
                    }
                }
            }

            override fun onFail(requestError: IRequestError) {
                FellowshipUiUtils.showRequestError(requestError)
            }

            override fun onFinished() {
                isFetchingPosts = false
                onFetchFinished()
            }
        })
    }

    /**
     * Puts the footer into its loading state before sending the cursor. This path sets neither
     * busy flag, so it notifies the adapter itself in onFinished instead of going through
     * onFetchFinished. A null feedList ends paging with requestSuccess(false).
     */
    private fun fetchMorePost() {
        mFeedFooter?.beginRequestMore()
        val params = mutableMapOf<String, Any>()
        params["page"] = mutableMapOf("queryTime" to lastQueryTimeStamp, "size" to 20)
        ApiExecManager.getInstance().asyncThorRequest("hermes",
            "org.article.focusOrgArticleList", "1.0", params,
            object : DefaultCommonCallback<FollowedPostFeedInfo>() {
                override fun onSuccess(result: FollowedPostFeedInfo?) {
                    if (result?.feedList != null) {
                        FellowshipUiUtils.appendUniqueItems(
                            mFollowedPageAdapter,
                            result.feedList!!
                        )
                        remarkLastItemInfo(result.feedList!!)
                        mFeedFooter?.requestSuccess(result.hasMore)
                    } else {
                        mFeedFooter?.requestSuccess(false)
                    }
                }

                override fun onFail(requestError: IRequestError) {
                    // The footer's failed state is what its reload click listener, set in
                    // initHeaders, retries from.
                    mFeedFooter?.requestFailed()
                    FellowshipUiUtils.showRequestError(requestError)
                }

                override fun onFinished() {
                    mFollowedPageAdapter.notifyDataSetChanged()
                }
            }
        )
    }

    /**
     * Called as each of the two parallel requests finishes; only the later one passes the check.
     * Views are looked up through the nullable view because a response can arrive after the view
     * is gone.
     */
    private fun onFetchFinished() {
        if (!isFetchingData()) {
            mFollowedPageAdapter.notifyDataSetChanged()
            view?.findViewById<NestedSmoothSwipeRefreshLayout>(R.id.srl_followed_refresh)?.apply {
                setRefreshing(false)
            }
            view?.findViewById<RecyclerView>(R.id.rv_followed_page)?.apply {
                scrollToPosition(0)
            }
            getMainFragment()?.apply {
                if (!isFetchingData()) {
                    hideParentLoading()
                }
            }
        }

    }

    /**
     * Counts only the header and first-page requests; load-more requests are not included.
     */
    override fun isFetchingData(): Boolean {
        return isFetchingFollowedInfo || isFetchingPosts
    }

    override fun isLazyLoading(): Boolean {
        return false
    }

    private fun showBlankView(msg: String) {
        mFeedFooter?.apply {
            setBlankText(msg)
            showBlankView()
        }
    }

    /**
     * For example, if the last post's article has gmtCreate 5000, the next page is requested with
     * queryTime 5000. An empty list or a missing article gives -1, so the next load-more starts
     * again from the newest post.
     */
    private fun remarkLastItemInfo(postList: List<FollowedPostFeedInfo.FollowedFeedBean>) {
        lastQueryTimeStamp = if (postList.isNotEmpty()) {
            postList.last().article?.gmtCreate ?: -1
        } else {
            -1
        }
    }

    /**
     * Returns null when the parent is not a FellowshipMainFragment, which skips the refresh-flag
     * and parent-loading steps.
     */
    internal fun getMainFragment(): FellowshipMainFragment? {
        return parentFragment as? FellowshipMainFragment
    }

    /**
     * Called by the recommendation card adapter; type and extra are ignored, and a null bean does
     * nothing. Shows a loading indicator, sends org.focus with the org's id, and hides the
     * indicator in onFinished.
     */
    override fun handlerMessage(
        type: String?,
        position: Int,
        recommendOrgBean: FollowedInfo.RecommendOrgBean?,
        extra: Bundle?
    ) {
        recommendOrgBean?.also {
            showLoading(null, false, false)
            val requestParams = mutableMapOf<String, Any>()
            requestParams["orgId"] = it.id
            ApiExecManager.getInstance().asyncThorRequest("hermes", "org.focus",
                "1.0", requestParams, object : DefaultCommonCallback<Any>() {
                    override fun onSuccess(result: Any?) {
                        // Marks the card at this position as followed.
                        mRecommendHeader?.recCardAdapter?.markFollowed(
                            position,
                            recommendOrgBean.id
                        )
                        // The page does not reload now; pageVisible performs the reload the next
                        // time this page is shown.
                        getMainFragment()?.subRefreshState = true
                    }

                    override fun onFail(requestError: IRequestError) {
                        FellowshipUiUtils.showRequestError(requestError)
                    }

                    override fun onFinished() {
                        hideLoading()
                    }
                }
            )
        }
    }


}
