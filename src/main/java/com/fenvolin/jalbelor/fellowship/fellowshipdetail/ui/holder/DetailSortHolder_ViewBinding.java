/*
 * Assigns the filter container and sort label of DetailSortHolder from the item view, failing on a
 * missing or mistyped id. unbind nulls both fields, and a second unbind throws because target is
 * already null.
 */
package com.fenvolin.jalbelor.fellowship.fellowshipdetail.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.fellowship.R;

public class DetailSortHolder_ViewBinding implements Unbinder {
  private DetailSortHolder target;

  public DetailSortHolder_ViewBinding(DetailSortHolder target, View source) {
    this.target = target;

    target.llFilterContainer = Utils.findRequiredViewAsType(source, R.id.ll_filter_container, "field 'llFilterContainer'", LinearLayout.class);
    target.tvSortType = Utils.findRequiredViewAsType(source, R.id.tv_sort_type, "field 'tvSortType'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailSortHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFilterContainer = null;
    target.tvSortType = null;
  }
}
