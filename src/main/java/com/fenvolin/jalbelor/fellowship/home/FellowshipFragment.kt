/*
 * Shows a tabbed pager of child fragments under a user bar whose avatar, name and score text come
 * from one user-info request. Once the view exists, the pager and tab layout are wired and
 * loadUserInfo starts, and reloads or the post_like flag can start it again. Visibility changes
 * are logged and passed to the current child when it implements ParentVisibilityListener. Parent
 * and child share one loading indicator, and onFinished hides it only when that child says it is
 * no longer fetching.
 */
package com.fenvolin.jalbelor.fellowship.home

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
import com.fenvolin.jalbelor.network.ApiExecManager
import com.fenvolin.jalbelor.network.Callback
import com.fenvolin.jalbelor.network.api.IRequestError
import com.fenvolin.jalbelor.ui.widget.RoundedImageView
import com.jalnelix.android.lib.ut.IPageAlias

class FellowshipFragment : PageLazyFragment(), FellowshipMainFragment, IPageAlias {

    /**
     * Built in onViewCreatedLazy and null before then, so each use goes through ?. and early calls
     * skip the forwarding to the child.
     */
    private var adapter: FellowshipPagerAdapter? = null
    /**
     * True from the start of loadUserInfo until its onFinished. The visible hint reads it to avoid
     * a second concurrent request, and children read it through isFetchingData().
     */
    private var isFetchingData = false
    private var isNeedRefresh: Boolean = false

    override fun onViewCreatedLazy(view: View, savedInstanceState: Bundle?) {
        super.onViewCreatedLazy(view, savedInstanceState)
        adapter = FellowshipPagerAdapter(childFragmentManager)
        requireView().findViewById<DisScrollViewPager>(R.id.viewpager).adapter = adapter
        requireView().findViewById<TabSlidingLayout>(R.id.tab_sliding_layout).setupWithViewPager(requireView().findViewById(R.id.viewpager))
        requireView().findViewById<TabSlidingLayout>(R.id.tab_sliding_layout).tabMode = 1
        requireView().findViewById<TabSlidingLayout>(R.id.tab_sliding_layout)
            .addOnTabSelectedListener(FragmentTabListener())
        // A tap logs the route to MyHomePage and a statistics event, then opens that page through
        // the service locator.
        requireView().findViewById<LinearLayout>(R.id.user_bar).setOnClickListener {
            FellowshipTracker.logPageRouter(spm(), "MyHomePage")
            SendStatisticsLog.sendUserLog(
                LogModule.FELLOWSHIP,
                R.string.flurry_0503301,
                null,
                null
            )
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
        // The post_like flag causes at most one refresh because it is cleared whether or not a
        // request starts. If it is true while a fetch is running, no request is made and the flag
        // is still reset.
        if (WDPreferenceUtils.loadBoolean(context, "post_like", false)) {
            if (!isFetchingData) {
                loadUserInfo()
            }
            WDPreferenceUtils.saveBoolean(context, "post_like", false)
        }
        UTWrapper.onPageShow(this)
        FellowshipTracker.logPageEnter(spm())
        (adapter?.currentFragment as? ParentVisibilityListener)?.onParentVisible()

        // Popups for this page alias are checked after tracking and child forwarding, each time
        // the page becomes visible.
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
     * Shows the shared loading before the request starts, then runs the base reload, refetches the
     * user info and tells the current child to refresh through onTabDoubleClick.
     */
    override fun onReload() {
        showParentLoading()
        super.onReload()
        loadUserInfo()
        (adapter?.currentFragment as? ParentVisibilityListener)?.onTabDoubleClick()
    }


    /**
     * Sets the fetching flag, then sends an asynchronous request. The callback fills the user bar
     * on success and shows the error on failure, and onFinished clears the flag and may hide the
     * loading.
     */
    private fun loadUserInfo() {
        isFetchingData = true
        ApiExecManager.getInstance()
            .asyncThorRequest("hermes", "org.user.baseinfo", "1.0",
                object : Callback.DefaultCommonCallback<UserInfo?>() {
                    override fun onSuccess(result: UserInfo?) {
                        // The views are updated only for a non-null result while the view, and its
                        // avatar view, are there. Null fields inside data are passed through as they are.
                        if (result != null && view?.findViewById<RoundedImageView>(R.id.iv_home_avatar) != null) {
                            // The logo is requested at the avatar view's width and height as read
                            // at callback time, circle-cropped, with a placeholder shown until it
                            // loads.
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
                            requireView().findViewById<TextView>(R.id.tv_info_fs_title).text =
                                result.data?.scoreDesc
                        }
                    }

                    override fun onFail(requestError: IRequestError?) {
                        showError(requestError)
                    }

                    // Hides the loading only when the current child is a ParentVisibilityListener
                    // whose own fetch is done. If that child is still fetching, the adapter is
                    // null or the child lacks the interface, the indicator stays.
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
