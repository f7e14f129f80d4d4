/*
 * Binds one recommended party entry to a banner card: each bind loads the entry's banner and logs
 * an impression with the row position. A click anywhere on the card records the page route, logs a
 * click event and opens the entry's url.
 */
package com.fenvolin.jalbelor.fellowship.home.holder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.fenvolin.lib.design.adapter.recycler.holders.ItemViewHolder
import com.fenvolin.jalbelor.base.util.LogModule
import com.fenvolin.jalbelor.base.util.SendStatisticsLog
import com.fenvolin.jalbelor.fellowship.R
import com.fenvolin.jalbelor.fellowship.home.model.SelectedPartyInfo
import com.fenvolin.jalbelor.fellowship.navigation.ServiceLocator
import com.fenvolin.jalbelor.fellowship.utils.FellowshipTracker
import com.fenvolin.jalbelor.fellowship.utils.FellowshipUiUtils
import com.fenvolin.jalbelor.ui.widget.RoundedImageView

class RecPartyItemHolder(context: Context, recyclerView: RecyclerView):
    ItemViewHolder<SelectedPartyInfo.ActivityBean>(context, recyclerView, R.layout.item_rec_party_card) {

    @BindView(R.id.riv_recommend_party_bg)
    lateinit var bgRecParty: RoundedImageView

    override fun onBindViewHolder(position: Int, item: SelectedPartyInfo.ActivityBean?) {
        if (item == null) return
        // The banner placeholder shows until the image loads, and the image is center-cropped to
        // fill the rounded view.
        ServiceLocator.getImageHunter().with(context).placeholder(R.drawable.bg_banner_placeholder)
            .centerCrop().load(item.banner).into(bgRecParty)
        SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP,
            R.string.flurry_0503309, null, null, position.toString())
        // The listener is replaced on each bind and captures this bind's item and position, so the
        // url opened and the position logged belong to the latest bind.
        itemView.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View) {
                FellowshipTracker.logPageRouter("SelectedSubPage", "SelectedParty")
                SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP,
                    R.string.flurry_0503308, null, null, position.toString())
                FellowshipUiUtils.openUrl(context, item.url)
            }
        })
    }
}
