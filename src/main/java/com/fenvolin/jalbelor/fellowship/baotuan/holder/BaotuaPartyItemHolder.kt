/*
 * Binds one recommended party row in a recycler list from a RecommendedPartyBean: it loads the
 * cover image, writes a title built from the creator's shop name and the party name, and shows the
 * summary. The join conditions go through one tag adapter into a flow layout of tags. A click on
 * the row logs the party id and its position, then opens the party's detail URL.
 */
package com.fenvolin.jalbelor.fellowship.baotuan.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenvolin.lib.design.adapter.recycler.holders.ItemViewHolder
import com.fenvolin.jalbelor.base.util.LogModule
import com.fenvolin.jalbelor.base.util.SendStatisticsLog
import com.fenvolin.jalbelor.fellowship.R
import com.fenvolin.jalbelor.fellowship.navigation.ServiceLocator
import com.fenvolin.jalbelor.fellowship.baotuan.model.BaotuanPartyInfo
import com.fenvolin.jalbelor.fellowship.utils.FellowshipUiUtils
import com.fenvolin.jalbelor.fellowship.view.flowtag.FlowLayout
import com.fenvolin.jalbelor.fellowship.view.flowtag.TagAdapter2
import com.fenvolin.jalbelor.fellowship.view.flowtag.TagFlowLayout

class BaotuaPartyItemHolder(context: Context, parent: RecyclerView) :
        ItemViewHolder<BaotuanPartyInfo.RecommendedPartyBean>(context, parent, R.layout.item_rec_baotuan_party) {

    /**
     * Each holder creates this adapter once and reuses it on every bind, so setTags in
     * onBindViewHolder replaces whatever tags the recycled row showed before.
     */
    private val tagAdapter = object : TagAdapter2<String>() {
        override fun getView(parent: FlowLayout, position: Int, t: String): View? {
            // Each tag is inflated without a parent and returned for the flow layout to add
            // itself.
            val view = LayoutInflater.from(context).inflate(R.layout.view_tag, null, false) as TextView
            view.text = t
            return view
        }
    }

    /**
     * When data is null nothing is touched, so a recycled row keeps the content of its previous
     * bind.
     */
    override fun onBindViewHolder(position: Int, data: BaotuanPartyInfo.RecommendedPartyBean?) {
        if (data != null) {
            ServiceLocator.imageService().with(context)
                    .placeholder(R.drawable.fs_ic_placeholder)
                    .load(data.image).into(itemView.findViewById(R.id.iv_rec_baotuan_item_avatar))
            // A null creator, shop name or party name becomes an empty string, so the title never
            // contains the text "null".
            itemView.findViewById<TextView>(R.id.tv_rec_baotuan_item_title).text = "${data.creator?.shopName
                    ?: ""} 发起了${data.name ?: ""}活动"
            itemView.findViewById<TextView>(R.id.tv_rec_baotuan_item_content).text = data.summary
            // Caps the tag area at two rows, however many join conditions arrive.
            itemView.findViewById<TagFlowLayout<String>>(R.id.tfl_baotuan_rec_item_tags).maxLines = 2
            itemView.findViewById<TagFlowLayout<String>>(R.id.tfl_baotuan_rec_item_tags).adapter = tagAdapter
            tagAdapter.setTags(data.joinConditionArray)
            // The listener is replaced on every bind and captures this bind's data and position;
            // both are logged as strings before the URL opens.
            itemView.setOnClickListener {
                SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503215, "${data.id}", null, "$position")
                FellowshipUiUtils.openUrl(context, data.groupDetailUrl)
            }
        }
    }
}
