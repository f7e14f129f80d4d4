/*
 * Drives a post feed page: a RecyclerView whose PostFeedAdapter carries five header views, the
 * post rows and a footer. On creation and on every refresh it starts two requests in parallel, one
 * for header content and one for the first page of posts. Each request sets its own fetching flag,
 * and only the one that finishes last redraws the list, stops the spinner and scrolls to the top.
 * Further pages load when scrolling stops at the end, keyed on a cursor that remarkLastItem
 * records from each page. Visibility events from the fragment itself and from its parent both pass
 * through one flag, so page enter and leave are logged once per cycle, and adapter messages become
 * follow requests.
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
import com.fenvolin.jalbelor.fellowship.home.adapter.PostFeedAdapter
import com.fenvolin.jalbelor.fellowship.home.contract.FellowshipMainFragment
import com.fenvolin.jalbelor.fellowship.home.contract.ParentVisibilityListener
import com.fenvolin.jalbelor.fellowship.home.holder.BannerHeader
import com.fenvolin.jalbelor.fellowship.home.holder.EntranceHeader
import com.fenvolin.jalbelor.fellowship.home.holder.RecommmendTopicHeader
import com.fenvolin.jalbelor.fellowship.home.holder.SectionHeader
import com.fenvolin.jalbelor.fellowship.home.holder.SelectedPartyHeader
import com.fenvolin.jalbelor.fellowship.home.model.PostFeedInfo
import com.fenvolin.jalbelor.fellowship.home.model.SelectedPartyInfo
import com.fenvolin.jalbelor.fellowship.utils.FellowshipTracker
import com.fenvolin.jalbelor.fellowship.utils.FellowshipUiUtils
import com.fenvolin.jalbelor.fellowship.view.FeedFooter
import com.fenvolin.jalbelor.network.ApiExecManager
import com.fenvolin.jalbelor.network.Callback
import com.fenvolin.jalbelor.network.api.IRequestError

class SelectedFragment : PageLazyFragment(), AbsAdapter.MessageHandler<PostFeedInfo.ListBean>, ParentVisibilityListener {
    private var mPostSectionHeader: SectionHeader? = null
    private var mFeedFooter: FeedFooter? = null
    private var mRecommendTopicHeader: RecommmendTopicHeader? = null
    private var mSelectedPartyHeader: SelectedPartyHeader? = null
    private var mEntranceHeader: EntranceHeader? = null
    private var mBannerHeader: BannerHeader? = null
    lateinit var mPageAdapter: PostFeedAdapter
    /**
     * Set while the header request is in flight; isFetchingData ORs it with isFetchingPosts, so a
     * redraw waits for both requests.
     */
    private var isFetchingPartyInfo = false
    private var isFetchingPosts = false
    /**
     * Paging cursor: the last type-1 post and the last recommended group id, where -1 means none
     * yet; fetchPostData resets both, and remarkLastItem fills them.
     */
    private var mLastPostBean: PostFeedInfo.ListBean? = null
    private var mLastRecGroupId = -1L
    /**
     * Set by pageVisible; pageInVisible subtracts it from the current time to get the logged
     * duration.
     */
    private var mStartTime = 0L
    private var mVisibleInvoked = false
    private var mInvisibleInvoked = false

    override fun onViewCreatedLazy(view: View, savedInstanceState: Bundle?) {
        super.onViewCreatedLazy(view, savedInstanceState)

        // initPage runs before initHeaders, which assigns the lateinit mPageAdapter; the scroll
        // listener only reads the adapter once a scroll happens.
        initPage()
        initHeaders()
        // The parent's loading view stays up until onFetchFinished sees both requests done.
        getMainFragment()?.showParentLoading()
        fetchHeaderData()
        fetchPostData()
    }

    override fun onUserVisibleHint() {
        // The fragment's own hint and the parent's visibility both land here, so if the parent
        // turns visible and then the hint fires, the second call is a no-op.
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
        if (!mVisibleInvoked) {
            pageVisible()
        }
    }

    override fun onParentInvisible() {
        if (mVisibleInvoked) {
            pageInVisible()
        }
    }

    private fun pageVisible() {
        FellowshipTracker.logPageEnter("SelectedSubPage")
        mStartTime = System.currentTimeMillis()
        mEntranceHeader?.onPageVisible()

        mVisibleInvoked = true
        mInvisibleInvoked = false
    }

    private fun pageInVisible() {
        FellowshipTracker.logPageLeave("SelectedSubPage")
        // mVisibleInvoked is true only after pageVisible, so mStartTime has been set before this
        // subtraction.
        FellowshipTracker.logPageDuration("SelectedSubPage", System.currentTimeMillis() - mStartTime)
        mEntranceHeader?.onPageInVisible()

        mInvisibleInvoked = true
        mVisibleInvoked = false
    }

    override fun onTabDoubleClick() {
        onReload()
    }

    override fun onReload() {
        super.onReload()
        // The spinner is turned on by hand because this path does not come from a pull gesture;
        // onFetchFinished turns it off.
        requireView().findViewById<NestedSmoothSwipeRefreshLayout>(R.id.srl_selected_refresh).isRefreshing = true
        mFeedFooter?.resetState()
        fetchHeaderData()
        fetchPostData()
    }

    override fun isLazyLoading(): Boolean {
        return false
    }

    private fun initPage() {
        requireView().findViewById<NestedSmoothSwipeRefreshLayout>(R.id.srl_selected_refresh).apply {
            setDistanceToTriggerSync(300)
            setColorSchemeColors(Color.parseColor("#C60A1E"))
            // The footer is reset before refetching so that paging can start again after a list
            // that had ended or failed.
            setOnRefreshListener {
                mFeedFooter?.resetState()
                fetchHeaderData()
                fetchPostData()
            }
        }

        requireView().findViewById<RecyclerView>(R.id.rv_selected_page).apply {
            layoutManager = LinearLayoutManager(activity)
        }
        requireView().findViewById<RecyclerView>(R.id.rv_selected_page).apply {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // The footer is not counted: with 5 headers and 20 posts itemCount is 25, so a
                    // last visible position of 24 (last post) or 25 (footer) meets the check
                    // below.
                    val itemCount = mPageAdapter.dataCount.plus(mPageAdapter.attachment.headerCount)
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    val childCount = recyclerView.childCount

                    // More posts load only when the scroll has stopped, no first-page or header
                    // fetch is running, and the footer is in STATE_TO_BE_LOAD; no fetching flag
                    // covers fetchMorePost itself.
                    if (lastVisibleItemPosition >= itemCount - 1 && childCount > 0 &&
                            newState == RecyclerView.SCROLL_STATE_IDLE && !isFetchingData()) {
                        mFeedFooter?.run {
                            if (state == FeedFooter.STATE_TO_BE_LOAD) {
                                fetchMorePost()
                            }
                        }
                    }
                }
            })
        }
    }

    private fun initHeaders() {
        mBannerHeader = BannerHeader(requireContext(), requireView().findViewById(R.id.rv_selected_page))
        mEntranceHeader = EntranceHeader(requireContext(), requireView().findViewById(R.id.rv_selected_page))
        mSelectedPartyHeader = SelectedPartyHeader(requireContext(), requireView().findViewById(R.id.rv_selected_page))
        mRecommendTopicHeader = RecommmendTopicHeader(requireContext(), requireView().findViewById(R.id.rv_selected_page))
        mPostSectionHeader = SectionHeader(requireContext(), requireView().findViewById(R.id.rv_selected_page)).apply {
            isVisible = true
            titleMsg = "精选热帖"
        }
        mFeedFooter = FeedFooter(requireContext(), requireView().findViewById(R.id.rv_selected_page)).apply {
            setBlankText(R.string.no_post)
            onReloadClickListener = View.OnClickListener { fetchMorePost() }
        }

        // Headers appear in the order they are added: banner, entrance, party, topic, then the
        // post section title, with the footer after all rows.
        mPageAdapter = PostFeedAdapter(context).apply {
            attachment.run {
                addHeader(mBannerHeader)
                addHeader(mEntranceHeader)
                addHeader(mSelectedPartyHeader)
                addHeader(mRecommendTopicHeader)
                addHeader(mPostSectionHeader)
                addFooter(mFeedFooter)
            }

            // Messages raised by rows are routed to handlerMessage below.
            setMessageHandler(this@SelectedFragment)
            notifyDataSetChanged()
        }
        requireView().findViewById<RecyclerView>(R.id.rv_selected_page).apply {
            adapter = mPageAdapter
        }
    }

    private fun fetchHeaderData() {
        // The flag is cleared in onFinished, which both the success and the failure path reach.
        isFetchingPartyInfo = true
        ApiExecManager.getInstance().asyncThorRequest("hermes", "index.org", "2.0",
                object : Callback.DefaultCommonCallback<SelectedPartyInfo>() {
                    override fun onSuccess(result: SelectedPartyInfo?) {
                        val data = result?.data
                        // When the data is missing, a toast is shown and the headers keep whatever
                        // they showed before.
                        if (data == null) {
                            showError(R.string.network_error_toast)
                            return
                        }

                        mBannerHeader?.setDas(data.personalizedBanner)
                        mEntranceHeader?.setEntranceData(data.entrances)
                        mSelectedPartyHeader?.setData(data.activitiesUrl, data.activities)
                        // a missing topic header is reported as an error as well
                        mRecommendTopicHeader?.run {
                            setChangeStatus(true)
                            setRecommendDatas(data.hotTopics)
                        } ?: showError(R.string.network_error_toast)
                    }

                    override fun onFail(requestError: IRequestError?) {
                        showError(R.string.network_error_toast)
                    }

                    override fun onFinished() {
                        isFetchingPartyInfo = false
                        onFetchFinished()
                    }
                })
    }

    private fun fetchPostData() {
        isFetchingPosts = true
        // The cursor is reset before the request, so if this page fails fetchMorePost finds no
        // last post and sends nothing.
        mLastRecGroupId = -1
        mLastPostBean = null

        // The first page sends -1 for score, lastGroupId and rank; later pages send real values
        // taken from the cursor.
        val param = mutableMapOf<String, Any>().apply {
            put("page", mutableMapOf<String, Any>().apply {
                put("sort", 3)
                put("size", 20)
            })
            put("score", -1)
            put("lastGroupId", -1)
            put("rank", -1)
        }

        ApiExecManager.getInstance().asyncThorRequest("hermes", "org.article.list", "2.0", param,
                object : Callback.DefaultCommonCallback<PostFeedInfo>() {
                    override fun onSuccess(result: PostFeedInfo?) {
                        // Any successful response replaces the list, so an empty or null page
                        // empties it and shows the blank footer; on failure the old rows stay.
                        mPageAdapter.dataSet.clear()

                        result?.data?.let { data ->
                            if (data.isNotEmpty()) {
                                mPageAdapter.dataSet.addAll(data)
                                remarkLastItem(data)
                                // hasMore decides whether the footer goes on offering a next page.
                                mFeedFooter?.requestSuccess(result.hasMore)
                                return
                            } else {
                                mFeedFooter?.showBlankView()
                                return
                            }
                        }

                        mFeedFooter?.showBlankView()
                    }

                    override fun onFail(requestError: IRequestError?) {
                        FellowshipUiUtils.showRequestError(requestError)
                    }

                    override fun onFinished() {
                        isFetchingPosts = false
                        onFetchFinished()
                    }
                })
    }

    private fun fetchMorePost() {
        // The next page is keyed on the last type-1 post (its creation time, score and rank) and
        // on the last recommended group id. When no such post has been recorded, or it lacks
        // article or orgInfo, no request is sent and the footer stays ready.
        val lastPostBean = mLastPostBean
        val article = lastPostBean?.article ?: return
        val orgInfo = lastPostBean.orgInfo ?: return
        mFeedFooter?.beginRequestMore()

        val param = mutableMapOf<String, Any>().apply {
            put("page", mutableMapOf<String, Any>().apply {
                put("queryTime", article.gmtCreate)
                put("size", 20)
                put("sort", 3)
            })

            put("hasJoin", orgInfo.isHasJoin)
            put("score", article.score)
            put("lastGroupId", mLastRecGroupId)
            // lastPostBean.article is the same object as article above, so rank comes from the
            // same post as score and queryTime.
            put("rank", lastPostBean.article.rank)
        }

        ApiExecManager.getInstance().asyncThorRequest("hermes", "org.article.list", "2.0", param,
                object : Callback.DefaultCommonCallback<PostFeedInfo>() {
                    override fun onSuccess(result: PostFeedInfo?) {
                        val data = result?.data
                        // A missing page is treated as the end of the feed, not as a failure.
                        if (data == null) {
                            mFeedFooter?.requestSuccess(false)
                            return
                        }

                        // New rows are appended and the cursor moves forward to the newest type-1
                        // post and group in this page.
                        mPageAdapter.addItems(data)
                        remarkLastItem(data)
                        mFeedFooter?.requestSuccess(result.hasMore)
                    }

                    override fun onFail(requestError: IRequestError?) {
                        mFeedFooter?.requestFailed()
                        FellowshipUiUtils.showRequestError(requestError)
                    }

                    override fun onFinished() {
                        // The list is redrawn after success and failure alike; unlike the first
                        // page, there is no scroll to the top and no fetching flag changes.
                        mPageAdapter.notifyDataSetChanged()
                    }
                })
    }

    private fun onFetchFinished() {
        // Both request callbacks call this: if headers finish first while posts are still loading,
        // nothing happens, and the later call does the redraw, stops the spinner, scrolls to
        // position 0 and hides the parent's loading.
        if (!isFetchingData()) {
            mPageAdapter.notifyDataSetChanged()
            // view can be null by the time a callback arrives, so these lookups are null-safe
            // rather than using requireView.
            view?.findViewById<NestedSmoothSwipeRefreshLayout>(R.id.srl_selected_refresh)?.isRefreshing = false
            view?.findViewById<RecyclerView>(R.id.rv_selected_page)?.scrollToPosition(0)
            getMainFragment()?.run {
                if (!isFetchingData()) {
                    hideParentLoading()
                }
            }
        }
    }

    override fun isFetchingData(): Boolean {
        return isFetchingPartyInfo || isFetchingPosts
    }

    internal fun getMainFragment(): FellowshipMainFragment? {
        // Returns null when the fragment is hosted elsewhere, and the parent loading calls are
        // then skipped.
        return (parentFragment as? FellowshipMainFragment)
    }

    // remembers the last post and the last recommended group id for paging
    private fun remarkLastItem(list: List<PostFeedInfo.ListBean>?) {
        list ?: return
        // Later items win: for [type-1 A, type-2 with groups ending in id 7, type-1 B] the cursor
        // becomes B and 7; a type-2 item with no groups leaves the group id as it was.
        if (list.isNotEmpty()) {
            list.forEach {
                if (it.type == 1) {
                    mLastPostBean = it
                } else if (it.type == 2) {
                    it.commentGroups?.run {
                        if (this.isNotEmpty()) {
                            mLastRecGroupId = last().id
                        }
                    }
                }
            }
        }
    }

    /**
     * Every message from the adapter is handled as a follow request for the item's org; type and
     * position are not checked. Items without orgInfo are ignored.
     */
    override fun handlerMessage(type: String?, position: Int, data: PostFeedInfo.ListBean?, extra: Bundle?) {
        data ?: return
        val orgInfo = data.orgInfo ?: return

        // A blocking loading view covers the request and is hidden in onFinished, whatever the
        // outcome.
        showLoading(null, false, false)

        val param = mutableMapOf<String, Any>().apply {
            // Only the org id is sent; the row position is kept in the closure so the success path
            // can update that row.
            put("orgId", orgInfo.id)
        }

        ApiExecManager.getInstance().asyncThorRequest("hermes", "org.focus", "1.0", param,
                object : Callback.DefaultCommonCallback<Any>() {
                    override fun onSuccess(result: Any?) {
                        // On success every row of the org is marked joined, and this row clicked
                        // so it shows the "followed" mark; the list is redrawn to reflect it.
                        mPageAdapter.markOrgJoined(position, orgInfo.id)
                        mPageAdapter.notifyDataSetChanged()
                    }

                    override fun onFail(requestError: IRequestError?) {
                        // On failure no row is changed, so the follow state shown stays as it was.
                        FellowshipUiUtils.showRequestError(requestError)
                    }

                    override fun onFinished() {
                        hideLoading()
                    }
                })
    }
}
