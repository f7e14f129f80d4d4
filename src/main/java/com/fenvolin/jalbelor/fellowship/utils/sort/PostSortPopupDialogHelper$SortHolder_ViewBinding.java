/*
 * Assigns a sort row's name text and root view on SortHolder from its item view, and nulls both
 * fields on unbind. The lookups throw if either id is missing from the row layout, and unbind
 * throws if it is called a second time.
 */
package com.fenvolin.jalbelor.fellowship.utils.sort;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.fellowship.R;

public class PostSortPopupDialogHelper$SortHolder_ViewBinding implements Unbinder {
  private PostSortPopupDialogHelper.SortHolder target;

  public PostSortPopupDialogHelper$SortHolder_ViewBinding(PostSortPopupDialogHelper.SortHolder target,
      View source) {
    this.target = target;

    target.sort_name = Utils.findRequiredViewAsType(source, R.id.sort_name, "field 'sort_name'", TextView.class);
    target.item_root = Utils.findRequiredView(source, R.id.item_root, "field 'item_root'");
  }

  @Override
  public void unbind() {
    PostSortPopupDialogHelper.SortHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sort_name = null;
    target.item_root = null;
  }
}
