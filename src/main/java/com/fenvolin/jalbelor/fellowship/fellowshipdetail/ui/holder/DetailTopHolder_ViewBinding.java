/*
 * Looks up the title TextView for DetailTopHolder, failing on a missing id. unbind clears it once;
 * calling unbind again throws IllegalStateException.
 */
package com.fenvolin.jalbelor.fellowship.fellowshipdetail.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.fellowship.R;

public class DetailTopHolder_ViewBinding implements Unbinder {
  private DetailTopHolder target;

  public DetailTopHolder_ViewBinding(DetailTopHolder target, View source) {
    this.target = target;

    target.tvUpTitle = Utils.findRequiredViewAsType(source, R.id.tv_up_title, "field 'tvUpTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailTopHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUpTitle = null;
  }
}
