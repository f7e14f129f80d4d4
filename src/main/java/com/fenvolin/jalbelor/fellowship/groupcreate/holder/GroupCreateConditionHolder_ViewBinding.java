/*
 * Fills GroupCreateConditionHolder's five view fields from a source view and clears them again.
 * The constructor looks up each view by id and expected type; unbind nulls the target's fields and
 * drops the target, so a second unbind call throws IllegalStateException.
 */
package com.fenvolin.jalbelor.fellowship.groupcreate.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.fellowship.R;

public class GroupCreateConditionHolder_ViewBinding implements Unbinder {
  private GroupCreateConditionHolder target;

  public GroupCreateConditionHolder_ViewBinding(GroupCreateConditionHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the source view or the view found
    // is not of the given class, so the layout's ids and view types must match these fields.
    target.icon = Utils.findRequiredViewAsType(source, R.id.iv_create_group_condition_icon, "field 'icon'", ImageView.class);
    target.condition = Utils.findRequiredViewAsType(source, R.id.tv_create_group_condition_content, "field 'condition'", TextView.class);
    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_create_group_condition_apply, "field 'btnApply'", Button.class);
    target.btnChecking = Utils.findRequiredViewAsType(source, R.id.btn_create_group_condition_checking, "field 'btnChecking'", Button.class);
    target.errorMsg = Utils.findRequiredViewAsType(source, R.id.tv_create_group_condition_msg, "field 'errorMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupCreateConditionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.condition = null;
    target.btnApply = null;
    target.btnChecking = null;
    target.errorMsg = null;
  }
}
