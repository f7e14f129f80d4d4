/*
 * Shows recommended parties under two header rows, a banner header and a summary header, inside a
 * pull-to-refresh list. Two independent requests feed the screen: the banner request fills the
 * banner header, and the party request fills the summary header and splits the party list into
 * pages of five. The change button on the summary header steps through those pages one at a time
 * and wraps around after the last. Pull-to-refresh and reload both repeat the two requests; only
 * reload and onCreate show the loading state first.
 */
package com.fenvolin.jalbelor.fellowship.baotuan

import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenvolin.lib.design.adapter.recycler.AbsAdapter
import com.fenvolin.jalbelor.base.ui.activity.BaseCompatActivity
import com.fenvolin.jalbelor.base.util.LogModule
import com.fenvolin.jalbelor.base.util.SendStatisticsLog
import com.fenvolin.jalbelor.base.util.WDWebPageHelper
import com.fenvolin.jalbelor.fellowship.R
import com.fenvolin.jalbelor.fellowship.baotuan.holder.BaotuaPartyItemHolder
import com.fenvolin.jalbelor.fellowship.baotuan.holder.BaotuanHeader
import com.fenvolin.jalbelor.fellowship.baotuan.holder.BtBannerHeader
import com.fenvolin.jalbelor.fellowship.baotuan.model.BaotuanBannerInfo
import com.fenvolin.jalbelor.fellowship.baotuan.model.BaotuanPartyInfo
import com.fenvolin.jalbelor.fellowship.baotuan.model.BaotuanPartyInfo.RecommendedPartyBean
import com.fenvolin.jalbelor.fellowship.utils.FellowshipTracker
import com.fenvolin.jalbelor.network.ApiExecManager
import com.fenvolin.jalbelor.network.Callback
import com.fenvolin.jalbelor.network.api.IRequestError

class BaotuanPartyActivity : BaseCompatActivity(), SwipeRefreshLayout.OnRefreshListener, BaotuanHeader.ChangeButtonListener {
    private lateinit var mBannerHeader: BtBannerHeader
    private lateinit var mBaotuanHeader: BaotuanHeader
    /**
     * Filled by splitParties; each entry holds at most five parties taken from the server list.
     */
    private var mRecPartyPages = mutableListOf<List<RecommendedPartyBean>>()
    /**
     * Counter for the next page to show; changeRecommendParties uses it modulo the page count and
     * then increments it.
     */
    private var mCurrentIndex = 0
    private lateinit var mAdapter: AbsAdapter<RecommendedPartyBean>
    private var mQualified = false
    /**
     * Help page opened from the menu item; replaced by the server-supplied URL once the party
     * request returns data.
     */
    private var mHelpUrl = "https://pages.example/gaia/21507/b2780da4.html"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FellowshipTracker.logPageEnter("BaotuanPartyPage")
        initPage()

        // Loading is shown once for both requests, but only the party request's onFinished hides
        // it.
        showLoading(null, false, true)
        fetchBannerInfo()
        fetchBaotuanInfo()
    }

    private fun initPage() {
        SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503210, null, null)
        findViewById<SwipeRefreshLayout>(R.id.srl_baotuan_refresher).apply {
            // A pull of 300 pixels is needed before a refresh is triggered.
            setDistanceToTriggerSync(300)
            setColorSchemeColors(Color.parseColor("#C60A1E"))
            setOnRefreshListener(this@BaotuanPartyActivity)
        }
        findViewById<RecyclerView>(R.id.rv_baotuan_page).layoutManager = LinearLayoutManager(this)
        mAdapter = AbsAdapter(this, BaotuaPartyItemHolder::class.java)
        mBannerHeader = BtBannerHeader(this, findViewById(R.id.rv_baotuan_page))
        mBaotuanHeader = BaotuanHeader(this, findViewById(R.id.rv_baotuan_page))
        mBaotuanHeader.changeButtonListener = this
        mAdapter.attachment.addHeader(mBannerHeader)
        mAdapter.attachment.addHeader(mBaotuanHeader)
        findViewById<RecyclerView>(R.id.rv_baotuan_page).adapter = mAdapter
    }

    /**
     * No loading state here; the swipe spinner serves as the indicator and is stopped in the party
     * request's onFinished.
     */
    override fun onRefresh() {
        fetchBannerInfo()
        fetchBaotuanInfo()
    }

    override fun onReload() {
        super.onReload()
        showLoading(null, false, true)
        fetchBannerInfo()
        fetchBaotuanInfo()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // If menu is null, the safe calls yield null and the elvis returns the superclass result.
        // Otherwise the item is always shown in the action bar, and the listener reads mHelpUrl at
        // click time, so a URL loaded after the menu was built is still used.
        menu?.add("玩法攻略")?.apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            setOnMenuItemClickListener {
                WDWebPageHelper.openWebPage(this@BaotuanPartyActivity, Bundle().apply {
                    putString("url", mHelpUrl)
                })
                SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503220, null, null)
                true
            }
        } ?: return super.onCreateOptionsMenu(menu)
        return true
    }

    private fun fetchBaotuanInfo() {
        ApiExecManager.getInstance().asyncThorRequest("hermes", "org.imgroup.hutui.intr", "1.0", object : Callback.DefaultCommonCallback<BaotuanPartyInfo>() {
            override fun onSuccess(result: BaotuanPartyInfo?) {
                // On data: the pages are rebuilt and the index is reset to 0, so
                // changeRecommendParties shows the first page and leaves the index at 1 for the
                // next button press. The return skips the error below, which is shown only when
                // result or data is null.
                result?.data?.let {
                    mQualified = it.createPermission
                    mHelpUrl = it.vmsUrl
                    mBaotuanHeader.baotuanData = it
                    splitParties(it.sugBaotuanGroupList)
                    mCurrentIndex = 0
                    changeRecommendParties()
                    mAdapter.notifyDataSetChanged()
                    return
                }

                showError(R.string.network_error_toast)
            }

            override fun onFail(requestError: IRequestError) {
                showError(requestError)
            }

            override fun onFinished() {
                hideLoading()
                // Stops the swipe spinner both after a refresh and after the initial load.
                findViewById<SwipeRefreshLayout>(R.id.srl_baotuan_refresher).isRefreshing = false
            }
        })
    }

    private fun fetchBannerInfo() {
        val requestParams = HashMap<String, String>(1)
        requestParams["exhibitCode"] = "together_play"
        ApiExecManager.getInstance().asyncThorRequest("poseidon", "exhibit.spaceJson", "1.0", requestParams, object: Callback.DefaultCommonCallback<BaotuanBannerInfo>() {
            override fun onSuccess(result: BaotuanBannerInfo?) {
                // A null anywhere in this chain clears the banner through setDas(null), the same
                // as a failed request.
                result?.data?.TogetherPlayPlayBanner?.dataList?.let {
                    mBannerHeader.setDas(it)
                    return
                }
                mBannerHeader.setDas(null)
            }

            override fun onFail(requestError: IRequestError) {
                mBannerHeader.setDas(null)
            }

            override fun onFinished() {
                // Redraws after the banner changes; the party request triggers its own redraw.
                mAdapter.notifyDataSetChanged()
            }
        })
    }

    // Shows the next page of recommended parties, cycling through the pages.
    private fun changeRecommendParties() {
        // With no pages, the list is left empty. With 3 pages and the index at 4, page 4 % 3 = 1
        // is shown and the index becomes 5.
        mAdapter.dataSet.clear()
        if (!mRecPartyPages.isNullOrEmpty()) {
            mAdapter.dataSet.addAll(mRecPartyPages[(mCurrentIndex++) % mRecPartyPages.size])
        }
    }

    /**
     * Called from the summary header's change button; shows the next page and redraws the list.
     */
    override fun onChangeButtonClick() {
        changeRecommendParties()
        mAdapter.notifyDataSetChanged()
    }

    // Splits the parties into pages of five.
    private fun splitParties(allParties: List<RecommendedPartyBean>?) {
        // Cleared first, so a null list leaves no pages and the list then shows no parties.
        mRecPartyPages.clear()
        allParties?.apply {
            // Rounds up: 12 parties give 12 / 5 = 2, plus 1 for the remainder, so 3 pages.
            val total = if (size % 5 == 0) size/5 else size/5+1
            for (page in 0 until total) {
                // End is capped at size, so with 12 parties the last page is subList(10, 12) with
                // two items.
                var end = page*5+5
                if (end > size) {
                    end = size
                }
                mRecPartyPages.add(subList(page*5, end))
            }
        }
    }
}
