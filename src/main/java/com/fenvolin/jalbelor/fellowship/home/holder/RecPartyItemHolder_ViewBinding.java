/*
 * Connects RecPartyItemHolder to its layout. It looks up the required background image view and
 * stores it in bgRecParty, and clears that field on unbind. There are no click handlers, so unbind
 * has no listener to detach.
 */
package com.fenvolin.jalbelor.fellowship.home.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.ui.widget.RoundedImageView;

public final class RecPartyItemHolder_ViewBinding implements Unbinder {
  private RecPartyItemHolder target;

  public RecPartyItemHolder_ViewBinding(RecPartyItemHolder target, View source) {
    this.target = target;

    target.bgRecParty = Utils.findRequiredViewAsType(source, R.id.riv_recommend_party_bg, "field 'bgRecParty'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    RecPartyItemHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgRecParty = null;
  }
}
