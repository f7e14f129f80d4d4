/*
 * Shows a horizontal strip of followed org cards with a view-all label and a count. Callers pass
 * the list and count through setData. The next bind copies the list into an AbsAdapter of
 * FollowedOrgItemHolder cards and shows or hides the container. The two goto methods log a page
 * route and then open the followed orgs page or the all orgs page.
 */
package com.fenvolin.jalbelor.fellowship.home.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.lib.design.adapter.recycler.AbsAdapter;
import com.fenvolin.lib.design.adapter.recycler.holders.AttachmentViewHolder;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.home.model.FollowedInfo;
import com.fenvolin.jalbelor.fellowship.navigation.ServiceLocator;
import com.fenvolin.jalbelor.fellowship.utils.FellowshipTracker;

import java.util.List;

/**
 * Header of the Followed tab listing the followed orgs. setData only stores; the list and
 * visibility change on the next bind. A null list hides the header.
 */
public class FollowedOrgHeader extends AttachmentViewHolder {

    View followedContainer;
    RecyclerView mFollowedOrgList;
    TextView mCheckAllFollowed;

    private AbsAdapter<FollowedInfo.FollowedOrgBean> mFollowedAdapter;
    private List<FollowedInfo.FollowedOrgBean> mFollowedList;
    private int mFollowedCnt;

    public FollowedOrgHeader(Context context, RecyclerView parent) {
        super(context, parent, R.layout.header_followed_org);
    }

    @Override
    protected void onViewCreated(View itemView) {
        super.onViewCreated(itemView);
        // This relies on mFollowedOrgList already being set once the base onViewCreated has run.
        // The adapter is built once here and reused on every bind.
        mFollowedOrgList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mFollowedAdapter = new AbsAdapter<>(getContext(), FollowedOrgItemHolder.class);
        mFollowedOrgList.setAdapter(mFollowedAdapter);
    }

    @Override
    public void onBindViewHolder(int position) {
        // Only null hides the header; an empty list still shows it, with no cards and the count
        // label.
        if (mFollowedList == null) {
            followedContainer.setVisibility(View.GONE);
            return;
        }
        // For example, setData with a list of 3 and a count of 12 gives a visible header, three
        // cards and the label 查看全部(12).
        followedContainer.setVisibility(View.VISIBLE);
        // The count is the number of joined orgs, which can exceed the orgs listed here.
        mCheckAllFollowed.setText("查看全部(" + mFollowedCnt + ")");
        // Clearing first makes each bind replace the previous cards; without it every rebind would
        // append the same orgs again.
        mFollowedAdapter.getDataSet().clear();
        mFollowedAdapter.getDataSet().addAll(mFollowedList);
        mFollowedAdapter.notifyDataSetChanged();
    }

    public void setData(List<FollowedInfo.FollowedOrgBean> followedList, int followedCnt) {
        mFollowedList = followedList;
        mFollowedCnt = followedCnt;
    }

    /**
     * Logs the route before opening the page, using the same from-page name as gotoAllOrgPage.
     */
    void gotoFollowedOrgPage() {
        FellowshipTracker.logPageRouter("FollowedSubPage", "FollowedCommunitiesPage");
        ServiceLocator.getBoostbusService().openPage(getContext(), "FollowedCommunitiesPage");
    }

    void gotoAllOrgPage() {
        FellowshipTracker.logPageRouter("FollowedSubPage", "AllCommunitiesPage");
        ServiceLocator.getBoostbusService().openPage(getContext(), "AllCommunitiesPage");
    }
}
