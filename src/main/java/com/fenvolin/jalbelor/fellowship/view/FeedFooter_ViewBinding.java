/*
 * Finds tv_load_fail, which must exist, and makes a tap on it call FeedFooter.reload through a
 * debouncing listener, so quick repeat taps do not each start a reload. The view is kept so that
 * unbind can detach its listener.
 */
package com.fenvolin.jalbelor.fellowship.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.fellowship.R;

/**
 * Wires FeedFooter's "load failed" view to reload. unbind reverses it.
 */
public class FeedFooter_ViewBinding implements Unbinder {
  private FeedFooter target;

  private View viewLoadFail;

  public FeedFooter_ViewBinding(final FeedFooter target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_load_fail, "method 'reload'");
    viewLoadFail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reload();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewLoadFail.setOnClickListener(null);
    viewLoadFail = null;
  }
}
