/*
 * Shows a block of recommended organizations as a horizontal card list inside a header row, plus a
 * link to the full community list. The inner RecommendOrgAdapter is created in the constructor,
 * and onViewCreated attaches it to the RecyclerView with a horizontal layout manager and its own
 * header card. setData only stores the list and raises a flag. The next onBindViewHolder copies
 * that list into the adapter once and hides the block when the list is null. The more link logs
 * the tap and opens AllCommunitiesPage.
 */
package com.fenvolin.jalbelor.fellowship.home.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolin.lib.design.adapter.recycler.holders.AttachmentViewHolder;
import com.fenvolin.jalbelor.base.util.LogModule;
import com.fenvolin.jalbelor.base.util.SendStatisticsLog;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.home.adapter.RecommendOrgAdapter;
import com.fenvolin.jalbelor.fellowship.home.model.FollowedInfo;
import com.fenvolin.jalbelor.fellowship.navigation.ServiceLocator;
import com.fenvolin.jalbelor.fellowship.utils.FellowshipTracker;

import java.util.List;

public class RecHeader extends AttachmentViewHolder {
    @BindView(R.id.ll_rec_container)
    View recContainer;
    @BindView(R.id.rv_recommend_community_list)
    RecyclerView mRecList;

    private RecommendOrgAdapter mRecCardAdapter;
    private List<FollowedInfo.RecommendOrgBean> mRecs;
    /**
     * Set by setData and cleared after a rebuild, so repeated binds of this header with no new
     * data leave the inner list untouched.
     */
    private boolean mDataChanged;

    public RecHeader(Context context, RecyclerView parent) {
        super(context, parent, R.layout.recommend_community);
        mRecCardAdapter = new RecommendOrgAdapter(getContext());
    }

    @Override
    protected void onViewCreated(View itemView) {
        super.onViewCreated(itemView);
        mRecList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRecList.setAdapter(mRecCardAdapter);
        // Adds a header card from header_rec_card to the inner adapter's attachment, so it sits
        // with the cards in the same horizontal list.
        mRecCardAdapter.getAttachment().addHeader(new AttachmentViewHolder(getContext(),
                mRecList,
                R.layout.header_rec_card));
    }

    public RecommendOrgAdapter getRecCardAdapter() {
        return mRecCardAdapter;
    }

    /**
     * Touches no views; the new list appears only after the holder is bound again.
     */
    public void setData(List<FollowedInfo.RecommendOrgBean> data) {
        mRecs = data;
        mDataChanged = true;
    }

    @Override
    public void onBindViewHolder(int position) {
        if (mDataChanged) {
            // Cleared first so older cards never remain. An empty, non-null list still makes the
            // block visible, but with no cards.
            mRecCardAdapter.getDataSet().clear();
            if (mRecs == null) {
                recContainer.setVisibility(View.GONE);
            } else {
                mRecCardAdapter.getDataSet().addAll(mRecs);
                recContainer.setVisibility(View.VISIBLE);
            }
            // The whole inner list is redrawn, since its contents may have changed entirely.
            mRecCardAdapter.notifyDataSetChanged();
            mDataChanged = false;
        }
    }
    @OnClick(R.id.ll_recommend_more)
    public void findMoreCommunity(){
        FellowshipTracker.logPageRouterWithPosition("CommunityHomePage"
                , "AllCommunitiesPage", "RecommendItem");

        // Sends an event with no id or name and an empty extra array.
        SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP,R.string.flurry_0503320, null, null, new String[0]);
        ServiceLocator.getBoostbusService().openPage(getContext(),"AllCommunitiesPage");
    }

}
