/*
 * Binds a FollowedHeader to its view: looks up the container, inner list and check-all button by
 * id, and attaches click listeners that forward to checkAllCommunities and findMoreCommunity. The
 * two view fields keep the clickable views so unbind can detach their listeners after clearing the
 * header's fields.
 */
package com.fenvolin.jalbelor.fellowship.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.fellowship.R;

public class FollowedHeader_ViewBinding implements Unbinder {
    private FollowedHeader target;

    private View view1678311491;
    private View view1678311489;

    @UiThread
    public FollowedHeader_ViewBinding(final FollowedHeader target, View source) {
        this.target = target;

        View view;
        target.followedContainer = Utils.findRequiredView(source, R.id.ll_followed_container, "field 'followedContainer'");
        target.mFollowedCommunityList = Utils.findRequiredViewAsType(source, R.id.rv_followed_community_list, "field 'mFollowedCommunityList'", RecyclerView.class);
        // The check-all button is both a field and a click source, so one lookup serves both. Its
        // description names both, so a missing view is reported for the field and the method.
        view = Utils.findRequiredView(source, R.id.btn_followed_check_all, "field 'mCheckAllFollowed' and method 'checkAllCommunities'");
        target.mCheckAllFollowed = Utils.castView(view, R.id.btn_followed_check_all, "field 'mCheckAllFollowed'", TextView.class);
        view1678311491 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // forwards only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkAllCommunities();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_followed_more, "method 'findMoreCommunity'");
        view1678311489 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.findMoreCommunity();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FollowedHeader target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.followedContainer = null;
        target.mFollowedCommunityList = null;
        target.mCheckAllFollowed = null;

        // Removing the listeners stops the views from referencing the header through the anonymous
        // listener classes.
        view1678311491.setOnClickListener(null);
        view1678311491 = null;
        view1678311489.setOnClickListener(null);
        view1678311489 = null;
    }
}
