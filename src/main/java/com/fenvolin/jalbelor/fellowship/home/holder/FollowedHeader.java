/*
 * Shows the block of followed communities above the home list. Callers store the list and total
 * count with setData and the on/off flag with visible, then call onBindViewHolder, which reads
 * those three fields to either hide the block or refill the inner adapter. The setters alone
 * change nothing on screen. Both click handlers log a statistics event and ask FellowshipService
 * to open a named page.
 */
package com.fenvolin.jalbelor.fellowship.home.holder;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolin.lib.design.adapter.recycler.AbsAdapter;
import com.fenvolin.lib.design.adapter.recycler.holders.AttachmentViewHolder;
import com.fenvolin.jalbelor.base.util.SendStatisticsLog;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.service.FellowshipService;
import com.fenvolin.jalbelor.fellowship.home.model.HomeInfo;

import java.util.List;

public class FollowedHeader extends AttachmentViewHolder {

    @BindView(R.id.ll_followed_container) View followedContainer;
    @BindView(R.id.rv_followed_community_list)RecyclerView mFollowedCommunityList;
    @BindView(R.id.btn_followed_check_all) TextView mCheckAllFollowed;

    private AbsAdapter<HomeInfo.DataBean.FollowListBean> mFollowedAdapter;
    private List<HomeInfo.DataBean.FollowListBean> mFollowedList;
    private int mFollowedCnt;
    /**
     * Set by visible(), but onBindViewHolder forces it to false while the list is null, so
     * visible(true) without a prior setData never shows the block.
     */
    private boolean isVisible;

    public FollowedHeader(Context context, @Nullable RecyclerView parent) {
        super(context, parent, R.layout.followed_community);
    }

    @Override
    protected void onViewCreated(View itemView) {
        super.onViewCreated(itemView);
        // With vertical scrolling turned off, the inner list takes no vertical drags and the outer
        // page scrolls instead.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mFollowedCommunityList.setLayoutManager(layoutManager);
        mFollowedAdapter = new AbsAdapter<>(getContext(), FollowedItemHolder.class);
        mFollowedCommunityList.setAdapter(mFollowedAdapter);
    }

    @OnClick(R.id.ll_followed_more)
    public void findMoreCommunity(){
        SendStatisticsLog.sendUserLog(R.string.flurry_0503009, null, null);
        FellowshipService.getInstance().openPage(getContext(),"AllCommunitiesPage");
    }

    @OnClick(R.id.btn_followed_check_all)
    public void checkAllCommunities(){
        SendStatisticsLog.sendUserLog(R.string.flurry_0503016, null, null);
        FellowshipService.getInstance().openPage(getContext(),"FollowedCommunitiesPage");
    }

    public void onBindViewHolder(int position) {
        if (mFollowedList == null){
            isVisible = false;
        }
        // This branch covers both visible(false) and a missing list.
        if (!isVisible) {
            followedContainer.setVisibility(View.GONE);
        } else {
            followedContainer.setVisibility(View.VISIBLE);
            // The count comes from setData and need not match the list size. A count of 12 shows
            // the check-all button with 12 formatted into the string resource; a count of 3 hides
            // the button.
            if (mFollowedCnt >= 4){
                mCheckAllFollowed.setVisibility(View.VISIBLE);
                mCheckAllFollowed.setText(String.format(getContext().getString(R.string.check_all_community_cnt), mFollowedCnt));
            } else {
                mCheckAllFollowed.setVisibility(View.GONE);
            }
            // The adapter's own data set is replaced in place instead of swapping adapters, then
            // every row is redrawn.
            mFollowedAdapter.getDataSet().clear();
            mFollowedAdapter.getDataSet().addAll(mFollowedList);
            mFollowedAdapter.notifyDataSetChanged();
        }
    }

    public void setData(List<HomeInfo.DataBean.FollowListBean> followedList, int followedCnt){
        this.mFollowedList = followedList;
        this.mFollowedCnt = followedCnt;
    }

    public void visible(boolean visible) {
        this.isVisible = visible;
    }
}
