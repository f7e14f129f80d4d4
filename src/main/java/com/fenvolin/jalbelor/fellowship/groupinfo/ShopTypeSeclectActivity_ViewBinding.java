/*
 * Connects a ShopTypeSeclectActivity to its views. The constructor stores the required
 * RecyclerView in recyclerView and attaches debounced listeners to the confirm and cancel views,
 * which call confirm() and cancel(). Those views are kept so that unbind() can remove the
 * listeners after it clears the activity field.
 */
package com.fenvolin.jalbelor.fellowship.groupinfo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.fellowship.R;

public class ShopTypeSeclectActivity_ViewBinding implements Unbinder {
  private ShopTypeSeclectActivity target;

  private View confirmView;

  private View cancelView;

  /**
   * Searches from the window's decor view, so the ids are resolved against the whole activity
   * layout.
   */
  public ShopTypeSeclectActivity_ViewBinding(ShopTypeSeclectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopTypeSeclectActivity_ViewBinding(final ShopTypeSeclectActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout has no view with this id, or if that view is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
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
    ShopTypeSeclectActivity target = this.target;
    // A null target shows that unbind() already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Listeners are cleared before the kept views are dropped, so later taps no longer reach the
    // activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
