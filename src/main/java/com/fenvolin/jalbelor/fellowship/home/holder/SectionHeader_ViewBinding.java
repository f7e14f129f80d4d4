/*
 * Connects SectionHeader to its layout. It stores the title container and the title text view in
 * the holder's fields. unbind nulls both, and throws if the binding was already cleared. There are
 * no click handlers here.
 */
package com.fenvolin.jalbelor.fellowship.home.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.fellowship.R;

public final class SectionHeader_ViewBinding implements Unbinder {
  private SectionHeader target;

  public SectionHeader_ViewBinding(SectionHeader target, View source) {
    this.target = target;

    target.container = Utils.findRequiredView(source, R.id.fl_section_title_container, "field 'container'");
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_section_title_text, "field 'titleText'", TextView.class);
  }

  @Override
  public void unbind() {
    SectionHeader target = this.target;
    // Clearing target before the fields makes any later unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.titleText = null;
  }
}
