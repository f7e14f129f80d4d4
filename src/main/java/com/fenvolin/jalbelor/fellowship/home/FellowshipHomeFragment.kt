/*
 * Hosts the fellowship pager of child fragments below a user bar filled from one user-info
 * request. It also makes the status bar transparent whenever the page is shown. After the view is
 * created, the pager, tab layout, tab listener and user-bar tap are set up and the first fetch
 * starts. Show and hide hints are tracked and forwarded to the current child if it implements
 * ParentVisibilityListener. Parent and child share a loading indicator, which the request's
 * onFinished hides only when the child has finished fetching too.
 */
package com.fenvolin.jalbelor.fellowship.home

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.fenvolin.android.lib.wdutils.WDPreferenceUtils
import com.fenvolin.lib.design.widget.tab.TabSlidingLayout
import com.fenvolin.jalbelor.analytics.util.UTWrapper
import com.fenvolin.jalbelor.base.ui.fragment.PageLazyFragment
import com.fenvolin.jalbelor.base.util.LogModule
import com.fenvolin.jalbelor.base.util.SendStatisticsLog
import com.fenvolin.jalbelor.fellowship.R
import com.fenvolin.jalbelor.fellowship.home.contract.FellowshipMainFragment
import com.fenvolin.jalbelor.fellowship.home.contract.ParentVisibilityListener
import com.fenvolin.jalbelor.fellowship.home.model.UserInfo
import com.fenvolin.jalbelor.fellowship.home.views.DisScrollViewPager
import com.fenvolin.jalbelor.fellowship.navigation.ServiceLocator
import com.fenvolin.jalbelor.fellowship.utils.FellowshipTracker
import com.fenvolin.jalbelor.fellowship.utils.FellowshipUiUtils
import com.fenvolin.jalbelor.network.ApiExecManager
import com.fenvolin.jalbelor.network.Callback
import com.fenvolin.jalbelor.network.api.IRequestError
import com.fenvolin.jalbelor.ui.widget.RoundedImageView
import com.jalnelix.android.lib.ut.IPageAlias

class FellowshipHomeFragment : PageLazyFragment(), FellowshipMainFragment, IPageAlias {

    /**
     * Null until onViewCreatedLazy runs, so calls that arrive earlier do nothing to the child
     * because of the ?. chain.
     */
    private var adapter: FellowshipPagerAdapter? = null
    /**
     * Set when loadUserInfo starts and cleared in onFinished. It stops the visible hint from
     * starting an overlapping request and is what isFetchingData() returns to children.
     */
    private var isFetchingData = false
    private var isNeedRefresh: Boolean = false

    override fun onViewCreatedLazy(view: View, savedInstanceState: Bundle?) {
        super.onViewCreatedLazy(view, savedInstanceState)


        adapter = FellowshipPagerAdapter(childFragmentManager)
        requireView().findViewById<DisScrollViewPager>(R.id.viewpager).adapter = adapter
        requireView().findViewById<TabSlidingLayout>(R.id.tab_sliding_layout).setupWithViewPager(requireView().findViewById(R.id.viewpager))
        requireView().findViewById<TabSlidingLayout>(R.id.tab_sliding_layout).tabMode = 1
        // HomeTabListener sends a statistics event for selecting tab 0 or tab 1 only.
        requireView().findViewById<TabSlidingLayout>(R.id.tab_sliding_layout).addOnTabSelectedListener(HomeTabListener())
        // Logs the route and a statistics event before opening MyHomePage through the service
        // locator.
        requireView().findViewById<LinearLayout>(R.id.user_bar).setOnClickListener {
            FellowshipTracker.logPageRouter(spm(), "MyHomePage")
            SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503301, null, null)
            ServiceLocator.getBoostbusService().openPage(context, "MyHomePage")
        }
        loadUserInfo()

    }

    override fun isLazyLoading(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onUserVisibleHint() {

        // Requires the context to be an Activity, because the cast fails otherwise. The status bar
        // color is reapplied each time the page becomes visible.
        FellowshipUiUtils.applyStatusBarColor((context as Activity).window, Color.TRANSPARENT)
        // Reading and clearing post_like limits it to one refresh. When a fetch is already
        // running, no new request starts but the flag is still set back to false.
        if (WDPreferenceUtils.loadBoolean(context, "post_like", false)) {
            if (!isFetchingData) {
                loadUserInfo()
            }
            WDPreferenceUtils.saveBoolean(context, "post_like", false)
        }
        UTWrapper.onPageShow(this)
        FellowshipTracker.logPageEnter(spm())
        (adapter?.currentFragment as? ParentVisibilityListener)?.onParentVisible()

        // Runs last, after the show is logged and the child is told it is visible.
        mulDialogManager.checkShowCommonPopupView(curPageAlias)
    }

    override fun onUserInvisibleHint() {

        UTWrapper.onPageHide(this)
        FellowshipTracker.logPageLeave(spm())
        (adapter?.currentFragment as? ParentVisibilityListener)?.onParentInvisible()

    }

    override fun onTabDoubleClick() {
        FellowshipTracker.logEvent("FSHomeDoubleClick")
        onReload()
    }

    /**
     * Order: show the shared loading, run the base reload, refetch the user info, then ask the
     * current child to refresh through onTabDoubleClick.
     */
    override fun onReload() {
        showParentLoading()
        super.onReload()
        loadUserInfo()
        (adapter?.currentFragment as? ParentVisibilityListener)?.onTabDoubleClick()
    }


    /**
     * Marks a fetch in progress and sends the asynchronous request. Success fills the avatar and
     * texts, failure goes to showError, and onFinished resets the flag and decides on hiding the
     * loading.
     */
    private fun loadUserInfo() {
        isFetchingData = true
        ApiExecManager.getInstance()
            .asyncThorRequest("hermes", "org.user.baseinfo", "1.0",
                object : Callback.DefaultCommonCallback<UserInfo?>() {
                    override fun onSuccess(result: UserInfo?) {
                        // Only a non-null result updates the views, and only while they are there.
                        // Null shopLogo, shopName or scoreDesc values are passed straight to the
                        // loader and the text views.
                        if (result != null && view != null) {
                            // The avatar view's current width and height size the request. The
                            // logo is circle-cropped and the placeholder shows until it arrives.
                            ServiceLocator.getImageService().with(context)
                                .size(
                                    requireView().findViewById<RoundedImageView>(R.id.iv_home_avatar).width,
                                    requireView().findViewById<RoundedImageView>(R.id.iv_home_avatar).height
                                )
                                .circleCrop()
                                .placeholder(R.drawable.fs_ic_placeholder)
                                .load(result.data?.shopLogo)
                                .into(requireView().findViewById<RoundedImageView>(R.id.iv_home_avatar))

                            requireView().findViewById<TextView>(R.id.tv_info_name).text =
                                result.data?.shopName
                            requireView().findViewById<TextView>(R.id.tv_info_fs_title).text = result.data?.scoreDesc

                        }
                    }

                    override fun onFail(requestError: IRequestError?) {
                        showError(requestError)
                    }

                    // The loading is hidden here only if the current child implements
                    // ParentVisibilityListener and reports no fetch of its own. With a null
                    // adapter, another child type or a busy child, it is left showing.
                    override fun onFinished() {
                        isFetchingData = false
                        (adapter?.currentFragment as? ParentVisibilityListener)?.let {
                            if (!it.isFetchingData()) {
                                hideParentLoading()
                            }
                        }
                    }
                })
    }

    override fun isFetchingData(): Boolean {
        return isFetchingData
    }

    override fun hideParentLoading() {
        hideLoading()
    }

    override fun showParentLoading() {
        showLoading(null, false, true)
    }

    override fun getSubRefreshState(): Boolean {
        return isNeedRefresh
    }

    override fun setSubRefreshState(needRefresh: Boolean) {
        isNeedRefresh = needRefresh
    }

    override fun spm(): String {
        return "CommunityHomePage"
    }

}
