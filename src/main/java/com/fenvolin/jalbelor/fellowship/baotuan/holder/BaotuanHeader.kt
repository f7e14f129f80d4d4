/*
 * Builds the header of the party list from a BtPartyData that the caller must assign to
 * baotuanData before binding. It has up to three parts. Rows for parties the user created and
 * parties the user joined are inflated into their containers, and each row opens an IM chat for
 * its group. When no created parties exist, a sponsor entry takes the place of that section. The
 * recommendation area shows an empty placeholder or a banner, and the change button inside it only
 * shows when there are at least six suggestions. A click on that button is forwarded to the
 * optional ChangeButtonListener.
 */
package com.fenvolin.jalbelor.fellowship.baotuan.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenvolin.lib.design.adapter.recycler.holders.AttachmentViewHolder
import com.fenvolin.jalbelor.base.util.LogModule
import com.fenvolin.jalbelor.base.util.SendStatisticsLog
import com.fenvolin.jalbelor.fellowship.R
import com.fenvolin.jalbelor.fellowship.navigation.ServiceLocator
import com.fenvolin.jalbelor.fellowship.baotuan.model.BaotuanPartyInfo
import com.fenvolin.jalbelor.framework.SharedStorage
import com.fenvolin.jalbelor.im.IMPageIntent

class BaotuanHeader(context: Context, parent: RecyclerView?) : AttachmentViewHolder(context, parent, R.layout.header_baotuan) {
    /**
     * While this is null, onBindViewHolder leaves every view unchanged.
     */
    var baotuanData: BaotuanPartyInfo.BtPartyData? = null
    /**
     * Called when the change button is tapped; if it is null the tap does nothing.
     */
    var changeButtonListener: ChangeButtonListener? = null
    override fun onBindViewHolder(position: Int) {
        if (baotuanData != null) {
            // A null or empty created list switches to the sponsor entry instead of the sponsored
            // section.
            if (baotuanData!!.createdGroupList == null || baotuanData!!.createdGroupList.isEmpty()) {
                noSponsoredParties()
            } else {
                itemView.findViewById<LinearLayout>(R.id.ll_baotuan_header_sponsor).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.section__sponsored).visibility = View.VISIBLE
                // The container is cleared first so that rebinding does not stack duplicate rows
                // onto those from an earlier bind.
                itemView.findViewById<LinearLayout>(R.id.ll_sponsored_container).let { it.removeAllViews() }
                for (createdGroup in baotuanData!!.createdGroupList) {
                    // Each created group gets its own freshly inflated row, which is added to the
                    // container at the end of the loop.
                    val itemRef = LayoutInflater.from(context).inflate(R.layout.item_my_baotuan_party, null, false)
                    ServiceLocator.imageService().with(itemRef.context)
                            .placeholder(R.drawable.fs_ic_placeholder)
                            .load(createdGroup.image)
                            .into(itemRef.findViewById(R.id.iv_my_baotuan_item_avatar))
                    itemRef.findViewById<TextView>(R.id.tv_my_baotuan_item_title).text = createdGroup.name
                    itemRef.findViewById<TextView>(R.id.tv_my_baotuan_item_content).text = "共有${createdGroup.memberAmount}人参与"
                    // Each row's click logs that group's id and opens a chat keyed by the group's
                    // imGid.
                    itemRef.setOnClickListener {
                        SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503213, createdGroup.id.toString(), null)
                        go2Chatting(createdGroup.imGid)
                    }
                    itemView.findViewById<LinearLayout>(R.id.ll_sponsored_container).let { it.addView(itemRef) }
                }
            }

            // Joined parties have no fallback entry; with none, the section is just hidden.
            if (baotuanData!!.joinedGroupList == null || baotuanData!!.joinedGroupList.isEmpty()) {
                noJoinedParties()
            } else {
                itemView.findViewById<LinearLayout>(R.id.section_participated).visibility = View.VISIBLE
                itemView.findViewById<LinearLayout>(R.id.ll_participated_container).let { it.removeAllViews() }
                for (joinedGroup in baotuanData!!.joinedGroupList) {
                    val itemRef = LayoutInflater.from(context).inflate(R.layout.item_my_baotuan_party, null, false)
                    ServiceLocator.imageService().with(itemRef.context)
                            .placeholder(R.drawable.fs_ic_placeholder)
                            .load(joinedGroup.image)
                            .into(itemRef.findViewById(R.id.iv_my_baotuan_item_avatar))
                    itemRef.findViewById<TextView>(R.id.tv_my_baotuan_item_title).text = joinedGroup.name
                    itemRef.findViewById<TextView>(R.id.tv_my_baotuan_item_content).text = "共有${joinedGroup.memberAmount}人参与"
                    itemRef.setOnClickListener {
                        SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503214, joinedGroup.id.toString(), null)
                        go2Chatting(joinedGroup.imGid)
                    }
                    itemView.findViewById<LinearLayout>(R.id.ll_participated_container).let { it.addView(itemRef) }
                }
            }

            // A null or empty suggestion list shows the empty placeholder and hides the banner;
            // otherwise the banner shows and its button forwards clicks to changeButtonListener.
            if ((baotuanData?.sugBaotuanGroupList?.size ?: 0) == 0) {
                itemView.findViewById<LinearLayout>(R.id.ll_baotuan_rec_empty).visibility = View.VISIBLE
                itemView.findViewById<FrameLayout>(R.id.fl_change_banner).visibility = View.GONE
            } else {
                itemView.findViewById<LinearLayout>(R.id.ll_baotuan_rec_empty).visibility = View.GONE
                itemView.findViewById<FrameLayout>(R.id.fl_change_banner).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.btn_baotuan_party_change).setOnClickListener {
                    changeButtonListener?.onChangeButtonClick()
                }
            }

            //换一换是否显示
            if ((baotuanData?.sugBaotuanGroupList?.size ?: 0) < 6) {
                // The button is hidden below six suggestions even while the banner is visible. For
                // example, 5 suggestions leave the button hidden and 6 show it; an empty list also
                // hides it here.
                itemView.findViewById<TextView>(R.id.btn_baotuan_party_change).visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.btn_baotuan_party_change).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Hides the sponsored section and shows the sponsor block. Its image and its click target both
     * depend on createPermission.
     */
    private fun noSponsoredParties() {
        itemView.findViewById<LinearLayout>(R.id.section__sponsored).visibility = View.GONE
        itemView.findViewById<LinearLayout>(R.id.ll_baotuan_header_sponsor).let {
            it.visibility = View.VISIBLE
            if (baotuanData != null && baotuanData!!.createPermission) {
                ServiceLocator.imageService().with(itemView.context).load(R.drawable.sponsor_baotuan_party).into(itemView.findViewById(R.id.iv_baotuan_sponsor_img))
            } else {
                ServiceLocator.imageService().with(itemView.context).load(R.drawable.img_check_baotuan_conditions)
                        .into(itemView.findViewById(R.id.iv_baotuan_sponsor_img))
            }
            // Every click logs one event. Without permission, a second event is logged before the
            // condition page opens.
            it.setOnClickListener { _ ->
                SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503212, null, null)
                // Permission is read at click time, so it reflects whatever baotuanData holds
                // then, not at bind time.
                if (baotuanData != null && baotuanData!!.createPermission) {
                    ServiceLocator.navigator().openPage(it.context, "BaotuanFormPage")
                } else {
                    SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503221, null, null)
                    ServiceLocator.navigator().openPage(it.context, "BaotuanConditionPage")
                }
            }
        }
    }

    private fun noJoinedParties() {
        itemView.findViewById<LinearLayout>(R.id.section_participated).visibility = View.GONE
    }

    /**
     * Reads the seller id from account storage under "sp_key_unit_account_shopId", falling back to
     * an empty string. It then opens "CRMIMChatPage" with imGid as "key_to_userid" and
     * "key_chat_type" set to 1.
     */
    internal fun go2Chatting(imGid: Long) {
        val sellerId = SharedStorage.getSharedStorage(SharedStorage.ModuleName.ACCOUNT)
                .getString("sp_key_unit_account_shopId", "")
        val chattingIntent = IMPageIntent.imPage(context, "CRMIMChatPage").setSellerID(sellerId)
                .toPageIntent()
        chattingIntent.putExtra("key_to_userid", imGid).putExtra("key_chat_type", 1).open()
    }

    /**
     * Implemented by the owner of the header to react to the change button. Only the banner's
     * button calls it, and only after a bind with a non-empty suggestion list.
     */
    interface ChangeButtonListener {
        fun onChangeButtonClick()
    }
}
