/*
 * Connects FollowedOrgHeader's views by id and routes taps on two of them to its navigation
 * methods. It keeps the clicked views so unbind can remove their listeners and clear the fields.
 */
package com.fenvolin.jalbelor.fellowship.home.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.fellowship.R;

public final class FollowedOrgHeader_ViewBinding implements Unbinder {
  private FollowedOrgHeader target;

  private View checkAllFollowedView;

  private View checkAllOrgView;

  public FollowedOrgHeader_ViewBinding(final FollowedOrgHeader target, View source) {
    this.target = target;

    View view;
    target.followedContainer = Utils.findRequiredView(source, R.id.ll_followed_container, "field 'followedContainer'");
    target.mFollowedOrgList = Utils.findRequiredViewAsType(source, R.id.rv_followed_org_list, "field 'mFollowedOrgList'", RecyclerView.class);
    // One view serves both as the mCheckAllFollowed field and as the click target for
    // gotoFollowedOrgPage; castView checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.btn_followed_check_all, "field 'mCheckAllFollowed' and method 'gotoFollowedOrgPage'");
    target.mCheckAllFollowed = Utils.castView(view, R.id.btn_followed_check_all, "field 'mCheckAllFollowed'", TextView.class);
    checkAllFollowedView = view;
    // DebouncingOnClickListener drops repeated taps in quick succession, so a double tap opens the
    // page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoFollowedOrgPage();
      }
    });
    // Only a click target: no field holds this view, so it is kept in checkAllOrgView solely for
    // unbind.
    view = Utils.findRequiredView(source, R.id.ll_ccheck_all_org, "method 'gotoAllOrgPage'");
    checkAllOrgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoAllOrgPage();
      }
    });
  }

  @Override
  public void unbind() {
    FollowedOrgHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.followedContainer = null;
    target.mFollowedOrgList = null;
    target.mCheckAllFollowed = null;

    // Listeners are removed so the views no longer hold the released target through the click
    // callbacks.
    checkAllFollowedView.setOnClickListener(null);
    checkAllFollowedView = null;
    checkAllOrgView.setOnClickListener(null);
    checkAllOrgView = null;
  }
}
