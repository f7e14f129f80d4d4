/*
 * Connects a CityGroupHolder to its checkbox, name and arrow views, and detaches all three on
 * unbind.
 */
package com.fenvolin.jalbelor.fellowship.groupinfo.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.fellowship.R;

public class CityGroupHolder_ViewBinding implements Unbinder {
  private CityGroupHolder target;

  public CityGroupHolder_ViewBinding(CityGroupHolder target, View source) {
    this.target = target;

    // Each lookup requires a view of the given type under the id; if none is found, an error
    // naming the quoted field is raised.
    target.group_checkbox = Utils.findRequiredViewAsType(source, R.id.group_checkbox, "field 'group_checkbox'", CheckBox.class);
    target.group_name = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'group_name'", TextView.class);
    target.group_arrow = Utils.findRequiredViewAsType(source, R.id.group_arrow, "field 'group_arrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    CityGroupHolder target = this.target;
    // Since target is nulled immediately after this check, a second unbind throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.group_checkbox = null;
    target.group_name = null;
    target.group_arrow = null;
  }
}
