/*
 * Shows the screen displayed after a group activity has been created, using the GroupInfoBean
 * passed under the "group_info" extra. Without that extra it shows an error and finishes before
 * any view is wired. Otherwise one click target logs an event and opens the group's IM chat. A
 * share panel offers three targets, each of which logs an event and shares a variant of one
 * ShareInfo built from the shop's nick name and the group's summary, image and share URL.
 */
package com.fenvolin.jalbelor.fellowship.baotuan

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.fenvolin.jalbelor.base.ui.activity.BaseCompatActivity
import com.fenvolin.jalbelor.fellowship.R
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.helpers.NavigationHelper
import com.fenvolin.jalbelor.fellowship.groupinfo.model.GroupInfoBean
import com.fenvolin.jalbelor.fellowship.utils.FellowshipStats
import com.fenvolin.jalbelor.share.api.IShareService
import com.fenvolin.jalbelor.share.model.ShareInfo
import com.fenvolin.jalbelor.share.model.ShareItem
import com.fenvolin.jalbelor.share.model.ShareType
import com.fenvolin.jalbelor.share.widget.ShareLayout
import com.fenvolin.jalbelor.shop.management.api.IShopManagerService
import com.qualator.framework.Framework

class BaotuanPartyCreatedActivity : BaseCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPage()
    }

    private fun initPage() {
        val groupInfo = intent.extras?.getParcelable<GroupInfoBean>("group_info")
        // Returning right after finish keeps the code below from running without group data; the
        // smart cast of groupInfo to non-null depends on this return.
        if (groupInfo == null) {
            showError("获取群组信息失败")
            finish()
            return
        }

        findViewById<FrameLayout>(R.id.view_to_party).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                FellowshipStats.sendLogWithDescAndExtra(R.string.flurry_0503219, groupInfo.id.toString(), null)
                NavigationHelper.openImChat(this@BaotuanPartyCreatedActivity, groupInfo.imGid)
            }
        })

        val shareInfo = ShareInfo.newBuilder("org_baotuan_success")
        // The shop service is looked up by name and cast; its shopInfo supplies the nick name used
        // in the share title.
        val shopInfo = (Framework.service("ShopManagerService") as IShopManagerService).shopInfo
        shareInfo.setTitle(shopInfo.nick_name + "发起了一个抱团活动")
        shareInfo.setDesc(groupInfo.summary)
        shareInfo.setImage(groupInfo.image)
        shareInfo.setJumpUrl(groupInfo.groupShareUrl)
        findViewById<ShareLayout>(R.id.layout_share).setTitle("")
        findViewById<ShareLayout>(R.id.layout_share).setLayoutFormation(1)
        // Only these three share types are added, matching the three branches handled in the click
        // listener.
        findViewById<ShareLayout>(R.id.layout_share).addShareItems(ShareItem.newInstance(ShareType.IM_GROUPS, ShareType.MOMENT, ShareType.WECHAT))
        findViewById<ShareLayout>(R.id.layout_share).setOnShareItemClickListener(object : ShareLayout.OnShareItemClickListener {
            override fun onItemClick(shareLayout: ShareLayout?, position: Int, item: ShareItem?, service: IShareService?) {
                // A null item or any other type falls to else and does nothing. Each branch logs
                // its own label and then builds a target-specific variant from the same builder
                // through expand(); only the IM group variant also sets share type 23.
                when (item?.getShareType()) {
                    ShareType.IM_GROUPS -> {
                        FellowshipStats.sendLogWithExtras(R.string.flurry_0503218, null, null, "微店群聊")
                        service?.share(this@BaotuanPartyCreatedActivity, shareInfo.expand().imGroups().setShareType(23).build())
                    }
                    ShareType.MOMENT -> {
                        FellowshipStats.sendLogWithExtras(R.string.flurry_0503218, null, null, "朋友圈")
                        service?.share(this@BaotuanPartyCreatedActivity, shareInfo.expand().moment().build())
                    }
                    ShareType.WECHAT -> {
                        FellowshipStats.sendLogWithExtras(R.string.flurry_0503218, null, null, "微信朋友")
                        service?.share(this@BaotuanPartyCreatedActivity, shareInfo.expand().wechat().build())
                    }
                    else -> {}
                }
            }
        })
    }
}
