/*
 * Connects a ShopTypeHolder to its checkbox and name views, and clears both fields on unbind.
 */
package com.fenvolin.jalbelor.fellowship.groupinfo.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.fellowship.R;

public class ShopTypeHolder_ViewBinding implements Unbinder {
  private ShopTypeHolder target;

  public ShopTypeHolder_ViewBinding(ShopTypeHolder target, View source) {
    this.target = target;

    // Each lookup requires the id to exist under source with the stated type; the quoted field
    // name is used in the error if not.
    target.shoptype_checkbox = Utils.findRequiredViewAsType(source, R.id.shoptype_checkbox, "field 'shoptype_checkbox'", CheckBox.class);
    target.shoptype_name = Utils.findRequiredViewAsType(source, R.id.shoptype_name, "field 'shoptype_name'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopTypeHolder target = this.target;
    // Clearing target first makes a second unbind fail here rather than pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shoptype_checkbox = null;
    target.shoptype_name = null;
  }
}
