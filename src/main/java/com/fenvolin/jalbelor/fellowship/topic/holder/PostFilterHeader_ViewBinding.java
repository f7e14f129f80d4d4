/*
 * Looks up the header's three views in the inflated row, stores them in its fields and wires a
 * debounced click on the filter container to filterViewClicked. unbind reverses this and can run
 * only once.
 */
package com.fenvolin.jalbelor.fellowship.topic.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.fellowship.R;

public class PostFilterHeader_ViewBinding implements Unbinder {
  private PostFilterHeader target;

  /**
   * Kept so unbind can still remove the click listener after the target's field has been nulled.
   */
  private View filterViewRef;

  public PostFilterHeader_ViewBinding(final PostFilterHeader target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is missing, so the row layout must contain every id used
    // here.
    view = Utils.findRequiredView(source, R.id.ll_filter_container, "field 'filterView' and method 'filterViewClicked'");
    target.filterView = Utils.castView(view, R.id.ll_filter_container, "field 'filterView'", LinearLayout.class);
    filterViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterViewClicked();
      }
    });
    target.txtFilterName = Utils.findRequiredViewAsType(source, R.id.tv_sort_type, "field 'txtFilterName'", TextView.class);
    target.filterBar = Utils.findRequiredView(source, R.id.rl_post_filter_bar, "field 'filterBar'");
  }

  @Override
  public void unbind() {
    PostFilterHeader target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterView = null;
    target.txtFilterName = null;
    target.filterBar = null;

    filterViewRef.setOnClickListener(null);
    filterViewRef = null;
  }
}
