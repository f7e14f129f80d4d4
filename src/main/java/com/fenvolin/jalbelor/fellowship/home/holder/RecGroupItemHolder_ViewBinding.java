/*
 * Looks up the three GroupView slots and the row container of a RecGroupItemHolder, each required
 * to exist with the stated type, and nulls them again on unbind. No click listeners are bound
 * here; RecGroupItemHolder sets them itself on each bind.
 */
package com.fenvolin.jalbelor.fellowship.home.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.home.views.GroupView;

public class RecGroupItemHolder_ViewBinding implements Unbinder {
  private RecGroupItemHolder target;

  public RecGroupItemHolder_ViewBinding(RecGroupItemHolder target, View source) {
    this.target = target;

    target.mFirstGroup = Utils.findRequiredViewAsType(source, R.id.gv_rec_group_first, "field 'mFirstGroup'", GroupView.class);
    target.mSecGroup = Utils.findRequiredViewAsType(source, R.id.gv_rec_group_second, "field 'mSecGroup'", GroupView.class);
    target.mLastGroup = Utils.findRequiredViewAsType(source, R.id.gv_rec_group_third, "field 'mLastGroup'", GroupView.class);
    target.container = Utils.findRequiredView(source, R.id.ll_rec_group_container, "field 'container'");
  }

  @Override
  public void unbind() {
    RecGroupItemHolder target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFirstGroup = null;
    target.mSecGroup = null;
    target.mLastGroup = null;
    target.container = null;
  }
}
