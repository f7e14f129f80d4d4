/*
 * Connects an FSSelectCityActivity to its inflated views. The constructor stores the required
 * RecyclerView in the activity's recyclerview field and puts debounced click listeners on the
 * confirm and cancel views, which call the activity's confirm() and cancel(). The listener views
 * are kept here so that unbind() can detach them later.
 */
package com.fenvolin.jalbelor.fellowship.groupinfo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.fellowship.R;

public class FSSelectCityActivity_ViewBinding implements Unbinder {
  private FSSelectCityActivity target;

  private View confirmView;

  private View cancelView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the
   * activity's whole view tree.
   */
  public FSSelectCityActivity_ViewBinding(FSSelectCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FSSelectCityActivity_ViewBinding(final FSSelectCityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws instead of returning null when the id is absent or has the
    // wrong type, so a layout without this RecyclerView fails here at bind time.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "method 'confirm'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    FSSelectCityActivity target = this.target;
    // Clearing target doubles as a used-once flag, so a second unbind() throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // back into the activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
