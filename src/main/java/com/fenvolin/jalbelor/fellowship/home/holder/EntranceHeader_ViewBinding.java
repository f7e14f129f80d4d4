/*
 * Connects EntranceHeader's container field to the LinearLayout with the matching id, and clears
 * it on unbind.
 */
package com.fenvolin.jalbelor.fellowship.home.holder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.fellowship.R;

public class EntranceHeader_ViewBinding implements Unbinder {
  private EntranceHeader target;

  public EntranceHeader_ViewBinding(EntranceHeader target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.ll_home_entrance_container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EntranceHeader target = this.target;
    // target is cleared before the field, so calling unbind a second time throws rather than
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
