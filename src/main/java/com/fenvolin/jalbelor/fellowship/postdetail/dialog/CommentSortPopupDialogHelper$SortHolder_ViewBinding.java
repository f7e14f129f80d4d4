/*
 * Finds a sort row's name text and root view in the row layout, assigns them to the holder's
 * fields, and clears both on unbind. A missing id makes the lookup throw. A repeated unbind also
 * throws, because the target is already cleared.
 */
package com.fenvolin.jalbelor.fellowship.postdetail.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.fellowship.R;

public class CommentSortPopupDialogHelper$SortHolder_ViewBinding implements Unbinder {
    private CommentSortPopupDialogHelper.SortHolder target;

    public CommentSortPopupDialogHelper$SortHolder_ViewBinding(CommentSortPopupDialogHelper.SortHolder target, View source) {
        this.target = target;

        target.sort_name = Utils.findRequiredViewAsType(source, R.id.sort_name, "field 'sort_name'", TextView.class);
        target.item_root = Utils.findRequiredView(source, R.id.item_root, "field 'item_root'");
    }

    @Override
    public void unbind() {
        CommentSortPopupDialogHelper.SortHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sort_name = null;
        target.item_root = null;
    }
}
