/*
 * Binds SortHolder's sort_name and item_root fields from the row view, and nulls them on unbind.
 */
package com.fenvolin.jalbelor.fellowship.postdetail.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.fellowship.R;

public class CommentContentHolder$SortHolder_ViewBinding implements Unbinder {
  private CommentContentHolder.SortHolder target;

  public CommentContentHolder$SortHolder_ViewBinding(CommentContentHolder.SortHolder target,
      View source) {
    this.target = target;

    // Required lookups throw when the layout lacks the id, so fs_comment_manage_item must contain
    // both views.
    target.sort_name = Utils.findRequiredViewAsType(source, R.id.sort_name, "field 'sort_name'", TextView.class);
    target.item_root = Utils.findRequiredView(source, R.id.item_root, "field 'item_root'");
  }

  @Override
  public void unbind() {
    CommentContentHolder.SortHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sort_name = null;
    target.item_root = null;
  }
}
