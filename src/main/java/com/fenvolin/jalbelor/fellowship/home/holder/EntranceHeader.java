/*
 * Shows a header row of entrance tiles, one GroupView per non-null entry, each opening its url
 * when tapped. setEntranceData stores the list and marks it changed. The next onBindViewHolder
 * rebuilds the row, and onPageVisible and onPageInVisible pass page visibility on to any child
 * implementing VisibilityListener.
 */
package com.fenvolin.jalbelor.fellowship.home.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvolin.lib.design.adapter.recycler.holders.AttachmentViewHolder;
import com.fenvolin.jalbelor.base.util.LogModule;
import com.fenvolin.jalbelor.base.util.SendStatisticsLog;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.home.model.SelectedPartyInfo;
import com.fenvolin.jalbelor.fellowship.home.views.GroupView;
import com.fenvolin.jalbelor.fellowship.utils.FellowshipTracker;
import com.fenvolin.jalbelor.fellowship.utils.FellowshipUiUtils;

import java.util.List;

public class EntranceHeader extends AttachmentViewHolder {

    @BindView(R.id.ll_home_entrance_container)
    LinearLayout container;

    private boolean mDataChanged = false;
    private List<SelectedPartyInfo.EntranceBean> mEntranceData;

    /**
     * Shared by every tile: width 0 with weight 1 (set in the constructor) splits the row evenly,
     * so 4 entries each get a quarter of the width.
     */
    private LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);

    public EntranceHeader(Context context, RecyclerView recyclerView) {
        super(context, recyclerView, R.layout.header_entrance);
        lp.weight = 1;
    }

    /**
     * Only records the data; the row is rebuilt on the next onBindViewHolder.
     */
    public void setEntranceData(List<SelectedPartyInfo.EntranceBean> entranceData) {
        mDataChanged = true;
        mEntranceData = entranceData;
    }

    @Override
    public void onBindViewHolder(int position) {
        if (mDataChanged) {
            // Old tiles are removed first so a rebuild replaces the row instead of appending to
            // it. An empty or null list leaves the row empty and hidden.
            container.removeAllViews();
            if (mEntranceData == null || mEntranceData.size() == 0) {
                container.setVisibility(View.GONE);
            } else {
                container.setVisibility(View.VISIBLE);
                for(SelectedPartyInfo.EntranceBean entrance: mEntranceData) {
                    if (entrance != null) {
                        container.addView(getEntranceView(entrance));
                    }
                }
            }

            mDataChanged = false;
        }
    }

    /**
     * Builds one tile with a 14 title size, the entry's icon and title. A tap logs the title to
     * the tracker and statistics, then opens the entry's url.
     */
    private GroupView getEntranceView(final SelectedPartyInfo.EntranceBean entrance) {
        GroupView groupView = new GroupView(getContext());
        groupView.setTitleSize(14);
        groupView.setGroupLogo(entrance.iconUrl);
        groupView.setGroupName(entrance.title);
        groupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FellowshipTracker.logPageRouter("SelectedSubPage", entrance.title);

                SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503306, null, null,
                        new String[]{entrance.title});

                FellowshipUiUtils.openUrl(getContext(), entrance.url);
            }
        });

        groupView.setLayoutParams(lp);

        return groupView;
    }

    /**
     * Calls onVisible on each direct child that implements VisibilityListener. Nothing happens
     * before binding, when container is null.
     */
    public void onPageVisible() {
        FellowshipTracker.getLogger().d("onPageVisible");
        if (container != null) {
            final int childCount = container.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View childAt = container.getChildAt(i);
                // GroupView tiles receive these calls only if GroupView itself implements
                // VisibilityListener; other children are skipped.
                if (childAt != null && childAt instanceof VisibilityListener) {
                    ((VisibilityListener) childAt).onVisible();
                }
            }
        }
    }

    /**
     * Mirrors onPageVisible, calling onInvisible on each listening child.
     */
    public void onPageInVisible() {
        FellowshipTracker.getLogger().d("onPageInVisible");
        if (container != null) {
            final int childCount = container.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View childAt = container.getChildAt(i);
                if (childAt != null && childAt instanceof VisibilityListener) {
                    ((VisibilityListener) childAt).onInvisible();
                }
            }
        }
    }

    public interface VisibilityListener {

        void onVisible();

        void onInvisible();
    }
}
