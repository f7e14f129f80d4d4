/*
 * Fills FSSelectCategoryActivity's recyclerview field and routes clicks on the confirm and cancel
 * views to the activity's confirm and cancel methods. The one-argument constructor searches from
 * the window's decor view. unbind clears the field and both listeners, and a second unbind throws
 * IllegalStateException.
 */
package com.fenvolin.jalbelor.fellowship.groupinfo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.fellowship.R;

public class FSSelectCategoryActivity_ViewBinding implements Unbinder {
  private FSSelectCategoryActivity target;

  /**
   * Both views are kept so unbind can remove the click listeners set on them.
   */
  private View confirmView;
  private View cancelView;

  public FSSelectCategoryActivity_ViewBinding(FSSelectCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FSSelectCategoryActivity_ViewBinding(final FSSelectCategoryActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "method 'confirm'");
    confirmView = view;
    // DebouncingOnClickListener drops a click that follows another before its reset has been
    // posted to the main thread, so a quick double tap does not run confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    FSSelectCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
