/*
 * Looks up PostBlockedViewer's refresh layout and recycler by id inside the given root view and
 * stores them in its fields; unbind nulls them again.
 */
package com.fenvolin.jalbelor.fellowship.postmanage.blocked;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.fellowship.R;

public class PostBlockedViewer_ViewBinding implements Unbinder {
  private PostBlockedViewer target;

  /**
   * Only this source-view form exists, so the fragment's inflated view must be passed; a missing
   * id or wrong view type throws.
   */
  public PostBlockedViewer_ViewBinding(PostBlockedViewer target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PostBlockedViewer target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.recycler = null;
  }
}
