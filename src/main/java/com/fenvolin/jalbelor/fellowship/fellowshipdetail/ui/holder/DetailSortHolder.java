/*
 * Binds the sort header row of the post list and reports the sort the user picks. A tap on the
 * filter container logs and opens the PostSortPopupDialogHelper popup with the current mStatus.
 * The helper calls back onItemClick, which stores the chosen type and sends it upward under
 * FILTER_CLICK, with the type as an int under FILTER_KEY.
 */
package com.fenvolin.jalbelor.fellowship.fellowshipdetail.ui.holder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvolin.lib.design.adapter.recycler.holders.ItemViewHolder;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.model.FellowShipSort;
import com.fenvolin.jalbelor.fellowship.utils.FellowshipStats;
import com.fenvolin.jalbelor.fellowship.utils.sort.PostSortPopupDialogHelper;
import com.fenvolin.jalbelor.fellowship.utils.sort.SortOption;

public class DetailSortHolder extends ItemViewHolder<FellowShipSort> implements PostSortPopupDialogHelper.SortSelectListener {

    public static final String FILTER_KEY = "filter_key";
    public static final String FILTER_CLICK = "filter_click";
    @BindView(R.id.ll_filter_container)
    LinearLayout llFilterContainer;
    @BindView(R.id.tv_sort_type)
    TextView tvSortType;

    private PostSortPopupDialogHelper mHelper;

    /**
     * The current sort type: 1 until the first bind copies the item's status. The popup reads it
     * at tap time, not at bind time.
     */
    private int mStatus = 1;

    public DetailSortHolder(Context context, RecyclerView recyclerView) {
        super(context, recyclerView, R.layout.item_post_filter);
        mHelper = new PostSortPopupDialogHelper(getContext(), this);
    }

    @Override
    protected void onBindViewHolder(int position, FellowShipSort item) {
        llFilterContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FellowshipStats.sendLogWithDescAndExtra(R.string.flurry_0503114, String.valueOf(item.getOrgId()), null);
                mHelper.showPopup(true, llFilterContainer, mStatus);
            }
        });

        mStatus = item.getCurrentStatus();

        // Only types 1 and 2 have labels; any other value leaves the text from the previous bind.
        if (mStatus == 1) {
            tvSortType.setText("全部");
        } else if (mStatus == 2) {
            tvSortType.setText("精选");
        }
    }

    @Override
    public void onItemClick(SortOption sortOption) {
        // The choice is stored here as well as sent, so reopening the popup before the next bind
        // shows the new selection.
        mStatus = sortOption.type;


        Bundle args = new Bundle();
        args.putInt(FILTER_KEY, mStatus);
        sendMessage(FILTER_CLICK, args);
    }
}
