/*
 * Binds a FellowshipHomeFragment to its inflated layout: the constructor finds the page list and
 * the swipe-to-refresh container by resource id and writes them into the fragment's fields. unbind
 * later clears those fields so the fragment no longer holds its views.
 */
package com.fenvolin.jalbelor.fellowship.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.fellowship.R;

public class FellowshipHomeFragment_ViewBinding implements Unbinder {
    private FellowshipHomeFragment target;

    @UiThread
    public FellowshipHomeFragment_ViewBinding(FellowshipHomeFragment target, View source) {
        this.target = target;

        target.mPage = Utils.findRequiredViewAsType(source, R.id.rv_home_page, "field 'mPage'", RecyclerView.class);
        target.mRefresher = Utils.findRequiredViewAsType(source, R.id.srl_home_refresh, "field 'mRefresher'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FellowshipHomeFragment target = this.target;
        // A second unbind finds target already null and throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPage = null;
        target.mRefresher = null;
    }
}
