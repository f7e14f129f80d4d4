/*
 * Looks up each of DetailHeaderHolder's nine view fields in the inflated layout by id, requiring
 * each view to exist with the declared type, and assigns it to the holder. unbind() nulls every
 * one of those fields and drops the holder reference, so one binding object can be cleared only
 * once. The holder's onBindViewHolder relies on these fields already being set.
 */
package com.fenvolin.jalbelor.fellowship.fellowshipdetail.ui.holder;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.view.textview.ExpandableTextView;

public class DetailHeaderHolder_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind(); a null value means the bindings are already
     * cleared.
     */
    private DetailHeaderHolder target;

    /**
     * Each lookup reports the named field when its view is missing or has the wrong type, so a
     * layout change that drops an id shows up at construction rather than later during a bind.
     */
    public DetailHeaderHolder_ViewBinding(DetailHeaderHolder target, View source) {
        this.target = target;

        target.ivItemAvatar = Utils.findRequiredViewAsType(source, R.id.iv_item_avatar, "field 'ivItemAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvFollowDesc = Utils.findRequiredViewAsType(source, R.id.tv_follow_desc, "field 'tvFollowDesc'", TextView.class);
        target.tvItemCountDesc = Utils.findRequiredViewAsType(source, R.id.tv_item_count_desc, "field 'tvItemCountDesc'", TextView.class);
        target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'btnFollow'", Button.class);
        target.tvFollowed = Utils.findRequiredViewAsType(source, R.id.tv_followed, "field 'tvFollowed'", TextView.class);
        target.flProgressContainer = Utils.findRequiredViewAsType(source, R.id.fl_progress_container, "field 'flProgressContainer'", FrameLayout.class);
        target.pbFollowing = Utils.findRequiredViewAsType(source, R.id.pb_following, "field 'pbFollowing'", ProgressBar.class);
        target.etvDesc = Utils.findRequiredViewAsType(source, R.id.etv_desc, "field 'etvDesc'", ExpandableTextView.class);
    }

    @Override
    public void unbind() {
        DetailHeaderHolder target = this.target;
        // A second unbind throws IllegalStateException instead of silently nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any bind or click on this holder that touches these views would hit null
        // fields.
        target.ivItemAvatar = null;
        target.tvName = null;
        target.tvFollowDesc = null;
        target.tvItemCountDesc = null;
        target.btnFollow = null;
        target.tvFollowed = null;
        target.flProgressContainer = null;
        target.pbFollowing = null;
        target.etvDesc = null;
    }
}
