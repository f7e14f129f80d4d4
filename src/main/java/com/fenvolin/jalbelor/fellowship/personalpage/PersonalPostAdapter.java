/*
 * RecyclerView adapter for personal posts that renders each one with PersonalItemHolder;
 * appendPosts adds a page onto the current data set.
 */
package com.fenvolin.jalbelor.fellowship.personalpage;

import android.content.Context;

import com.fenvolin.lib.design.adapter.recycler.AbsAdapter;
import com.fenvolin.jalbelor.fellowship.personalpage.holder.PersonalItemHolder;
import com.fenvolin.jalbelor.fellowship.personalpage.model.PersonalPostData;

import java.util.List;

public class PersonalPostAdapter extends AbsAdapter<PersonalPostData.DataBean> {


    public PersonalPostAdapter(Context context) {
        super(context, PersonalItemHolder.class);
    }

    public void appendPosts(List<PersonalPostData.DataBean> posts) {
        if (posts == null || posts.size() == 0) {

            return;
        }

        for (PersonalPostData.DataBean dataBean :posts) {
            if (dataBean != null) {
                // A post that is already present, as judged by its equals method, is skipped so
                // overlapping pages add no duplicate rows; null entries are dropped.
                if (!getDataSet().contains(dataBean)) {
                    getDataSet().add(dataBean);
                }
            }
        }

        notifyDataSetChanged();
    }
}
