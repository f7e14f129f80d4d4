/*
 * Shows the recommended-party section as a horizontal list of party cards led by a fixed header
 * card, plus an entry that opens all parties in a web page. setData stores the list and the URL
 * and flags a change. The next onBindViewHolder copies the list into the adapter and shows or
 * hides the section, and later binds do nothing until setData is called again. Tapping the
 * all-parties entry logs the route and a statistics event, then opens the stored URL.
 */
package com.fenvolin.jalbelor.fellowship.home.holder

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.OnClick
import com.fenvolin.lib.design.adapter.recycler.AbsAdapter
import com.fenvolin.lib.design.adapter.recycler.holders.AttachmentViewHolder
import com.fenvolin.jalbelor.base.util.LogModule
import com.fenvolin.jalbelor.base.util.SendStatisticsLog
import com.fenvolin.jalbelor.base.util.WDWebPageHelper
import com.fenvolin.jalbelor.fellowship.R
import com.fenvolin.jalbelor.fellowship.home.model.SelectedPartyInfo
import com.fenvolin.jalbelor.fellowship.utils.FellowshipTracker

/**
 * 精选页面推荐组局分区header
 */
class SelectedPartyHeader(context: Context, recyclerView: RecyclerView?): AttachmentViewHolder(context, recyclerView, R.layout.recommend_party) {

    private var mRecPartyAdapter: AbsAdapter<SelectedPartyInfo.ActivityBean>
    private var mRecPartyData: List<SelectedPartyInfo.ActivityBean>? = null
    private var mPartyUrl: String? = null
    private var mDataChanged: Boolean = false
    var recContainer: View? = null
    var mRecList: RecyclerView ? = null

    init {
        mRecPartyAdapter = AbsAdapter(context,RecPartyItemHolder::class.java)
    }

    override fun onViewCreated(itemView: View?) {
        super.onViewCreated(itemView)
        // If itemView is null, both views stay null and the list is never set up.
        if (itemView != null) {
            recContainer = itemView.findViewById(R.id.ll_rec_party_container)
            mRecList = itemView.findViewById(R.id.rv_recommend_party_list)
        }

        if (mRecList != null) {
            mRecList?.layoutManager = LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)

            mRecList?.adapter = mRecPartyAdapter
            // Adds the header card as an attachment header ahead of the party items; through the
            // safe call, no header is added when attachment is null.
            mRecPartyAdapter.attachment?.addHeader(AttachmentViewHolder(getContext(), mRecList!!, R.layout.header_rec_card))
        }
    }

    override fun onBindViewHolder(position: Int) {
        // The section is shown only for a non-null, non-empty list; null and empty both hide it.
        if(mDataChanged){
            if (mRecPartyData != null) {
                if (mRecPartyData!!.size > 0) {
                    if (recContainer != null) {
                        recContainer!!.visibility = View.VISIBLE
                    }
                } else {
                    if (recContainer != null) {
                        recContainer!!.visibility = View.GONE
                    }
                }
            } else {
                if (recContainer != null) {
                    recContainer!!.visibility = View.GONE
                }
            }

            mRecPartyAdapter.dataSet.clear()
            // A null list is replaced by an empty one, so the adapter ends up cleared.
            mRecPartyAdapter.dataSet.addAll((mRecPartyData ?: ArrayList<SelectedPartyInfo.ActivityBean>()))
            mRecPartyAdapter.notifyDataSetChanged()
            mDataChanged = false
        }
    }

    @OnClick(R.id.ll_all_parties)
    fun gotoAllPartiesPage() {
        FellowshipTracker.logPageRouter("SelectedSubPage", "AllPartiesPage")
        SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP,R.string.flurry_0503307, null, null)

        val bundle = Bundle()
        // Passed under the key "url"; mPartyUrl is null until setData runs, or if setData was
        // given null.
        bundle.putString("url",mPartyUrl)
        WDWebPageHelper.openWebPage(getContext(),bundle)
    }

    fun setData(partyUrl:String?,data:List<SelectedPartyInfo.ActivityBean>?){
        mRecPartyData = data
        mPartyUrl = partyUrl
        mDataChanged = true
    }

}
