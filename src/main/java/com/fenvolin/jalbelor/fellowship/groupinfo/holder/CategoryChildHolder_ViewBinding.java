/*
 * Connects a CategoryChildHolder to the checkbox and name views in its row layout, and detaches
 * them again on unbind.
 */
package com.fenvolin.jalbelor.fellowship.groupinfo.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.fellowship.R;

public class CategoryChildHolder_ViewBinding implements Unbinder {
  private CategoryChildHolder target;

  public CategoryChildHolder_ViewBinding(CategoryChildHolder target, View source) {
    this.target = target;

    // Each lookup requires the id to exist under source and to have the given type; the quoted
    // field name is used in the error message if it does not.
    target.child_checkbox = Utils.findRequiredViewAsType(source, R.id.child_checkbox, "field 'child_checkbox'", CheckBox.class);
    target.child_name = Utils.findRequiredViewAsType(source, R.id.child_name, "field 'child_name'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoryChildHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.child_checkbox = null;
    target.child_name = null;
  }
}
