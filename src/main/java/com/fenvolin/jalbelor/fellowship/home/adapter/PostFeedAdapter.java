/*
 * Feeds a recycler list of post feed entries. Each entry's type field chooses between two holder
 * classes. The adapter can flag an organisation as joined across every entry and append more
 * entries while skipping ones already present.
 */
package com.fenvolin.jalbelor.fellowship.home.adapter;

import android.content.Context;

import com.fenvolin.lib.design.adapter.recycler.AbsAdapter;
import com.fenvolin.lib.design.adapter.recycler.holders.ItemViewHolder;
import com.fenvolin.lib.design.adapter.recycler.holders.creator.ViewHolderCreator;
import com.fenvolin.jalbelor.fellowship.home.holder.PostItemHolder;
import com.fenvolin.jalbelor.fellowship.home.holder.RecGroupItemHolder;
import com.fenvolin.jalbelor.fellowship.home.model.PostFeedInfo;

import java.util.List;

public class PostFeedAdapter extends AbsAdapter<PostFeedInfo.ListBean> {

    public PostFeedAdapter(Context context) {
        super(context, new ViewHolderCreator<PostFeedInfo.ListBean>() {

            @Override
            public Class<? extends ItemViewHolder<? extends PostFeedInfo.ListBean>> getItemViewHolder(int viewType) {
                // The view type is the entry's own type field. Type 1 gets PostItemHolder, and any
                // other value (for example 0 or 2) falls through to RecGroupItemHolder.
                if (viewType == 1) {
                    return PostItemHolder.class;
                }
                return RecGroupItemHolder.class;
            }

            @Override
            public int getItemViewType(int position, PostFeedInfo.ListBean data) {
                return getItemType(position, data);
            }

            public int getItemType(int position, PostFeedInfo.ListBean data) {
                return data.type;
            }
        });
    }

    /**
     * Flags every entry whose organisation id matches as joined, marks only the entry at
     * currentItem as clicked, then redraws the whole list. Nothing happens on a null or empty data
     * set.
     */
    public void markOrgJoined(int currentItem, long orgId) {
        if (getDataSet() != null && getDataSet().size() != 0) {
            for(PostFeedInfo.ListBean feed: getDataSet()) {
                if (feed != null && feed.getOrgInfo() != null
                        && feed.getOrgInfo().getId() == orgId) {
                    feed.getOrgInfo().setHasJoin(true);
                }
            }
            // currentItem must be a valid index into the data set; get throws otherwise, after the
            // joined flags are already set.
            PostFeedInfo.ListBean data = getDataSet().get(currentItem);
            if (data != null && data.getOrgInfo() != null) {
                data.getOrgInfo().setClicked(true);
            }
            notifyDataSetChanged();

        }
    }

    /**
     * Appends entries in order, skipping nulls and any entry the list already contains by equals.
     * It does not notify the adapter, so the caller must refresh the list.
     */
    public void addItems(List<PostFeedInfo.ListBean> moreItems) {
        if (moreItems == null || moreItems.size() == 0) {
            return;
        }
        for(PostFeedInfo.ListBean feed: moreItems) {
            if (feed != null) {
                if (getDataSet().contains(feed)) {
                    continue;
                }
                getDataSet().add(feed);
            }
        }
    }
}
