/*
 * Connects SelectedPartyHeader to its layout. No fields are assigned; only the all-parties view is
 * looked up. Its clicks are sent through a debouncing listener to gotoAllPartiesPage. unbind
 * detaches that listener and throws if run twice.
 */
package com.fenvolin.jalbelor.fellowship.home.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.fellowship.R;

public final class SelectedPartyHeader_ViewBinding implements Unbinder {
  private SelectedPartyHeader target;

  /**
   * The view is kept only so unbind can detach the click listener.
   */
  private View viewAllParties;

  public SelectedPartyHeader_ViewBinding(final SelectedPartyHeader target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_all_parties, "method 'gotoAllPartiesPage'");
    viewAllParties = view;
    // DebouncingOnClickListener drops extra taps that come in quick succession, so one burst of
    // taps triggers only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoAllPartiesPage();
      }
    });
  }

  @Override
  public void unbind() {
    SelectedPartyHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewAllParties.setOnClickListener(null);
    viewAllParties = null;
  }
}
