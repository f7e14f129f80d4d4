/*
 * Finds the sort popup's list by R.id.recyclerview and stores it in PostSortPopupDialogHelper's
 * recyclerView field; unbind sets the field back to null.
 */
package com.fenvolin.jalbelor.fellowship.utils.sort;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.fellowship.R;

public class PostSortPopupDialogHelper_ViewBinding implements Unbinder {
  private PostSortPopupDialogHelper target;

  public PostSortPopupDialogHelper_ViewBinding(PostSortPopupDialogHelper target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PostSortPopupDialogHelper target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
