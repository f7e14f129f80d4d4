/*
 * Lists recommended organisations with RecItemHolder. markFollowed sets isFollowed on every entry
 * whose id equals orgId and then redraws the list.
 */
package com.fenvolin.jalbelor.fellowship.home.adapter;

import android.content.Context;

import com.fenvolin.lib.design.adapter.recycler.AbsAdapter;
import com.fenvolin.jalbelor.fellowship.home.holder.RecItemHolder;
import com.fenvolin.jalbelor.fellowship.home.model.FollowedInfo;

public class RecommendOrgAdapter extends AbsAdapter<FollowedInfo.RecommendOrgBean> {

    public RecommendOrgAdapter(Context context) {
        super(context, RecItemHolder.class);
    }

    public void markFollowed(int position, long orgId) {
        if (getDataSet() != null && getDataSet().size() != 0) {
            for(FollowedInfo.RecommendOrgBean rec: getDataSet()) {
                // id is a boxed Long, so longValue is needed to compare by number rather than by
                // object identity.
                if (rec != null && rec.id.longValue() == orgId) {
                    rec.isFollowed = true;
                }
            }
            notifyDataSetChanged();
        }
    }
}
