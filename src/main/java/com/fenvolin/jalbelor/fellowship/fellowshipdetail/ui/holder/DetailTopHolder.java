/*
 * Binds a pinned-post row that shows only its title. A tap logs the position and post id, e.g.
 * "$0$-$42$" for position 0 and id 42, then opens that post's detail page through
 * NavigationHelper.
 */
package com.fenvolin.jalbelor.fellowship.fellowshipdetail.ui.holder;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvolin.lib.design.adapter.recycler.holders.ItemViewHolder;
import com.fenvolin.jalbelor.base.util.LogModule;
import com.fenvolin.jalbelor.base.util.SendStatisticsLog;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.helpers.NavigationHelper;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.model.FellowShipDetailTopItem;

public class DetailTopHolder extends ItemViewHolder<FellowShipDetailTopItem>{
    @BindView(R.id.tv_up_title)
    TextView tvUpTitle;

    public DetailTopHolder(Context context, RecyclerView recyclerView) {
        super(context, recyclerView, R.layout.item_fellowship_detail_top);
    }

    @Override
    protected void onBindViewHolder(int position, FellowShipDetailTopItem item) {
        // A null title counts as empty for TextUtils.isEmpty, so it also clears the text.
        String title = item.getTitle();
        // An empty title clears the text of an earlier bind.
        if (!TextUtils.isEmpty(title)) {
            tvUpTitle.setText(title);
        } else {
            tvUpTitle.setText("");
        }
    }

    @Override
    protected void onItemClick(int position, FellowShipDetailTopItem item) {
        String extra = "$" + position + "$-$" + item.getId() + "$";
        SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503031, String.valueOf(item.getId()), extra);
        NavigationHelper.openPostDetail(getContext(), item.getId());
    }
}
