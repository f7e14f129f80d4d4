/*
 * Finds the helper's RecyclerView under the given root and stores it in the helper; unbind nulls
 * it and refuses a second call.
 */
package com.fenvolin.jalbelor.fellowship.postdetail.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.fellowship.R;

public class CommentSortPopupDialogHelper_ViewBinding implements Unbinder {

    private CommentSortPopupDialogHelper target;

    public CommentSortPopupDialogHelper_ViewBinding(CommentSortPopupDialogHelper target, View source) {
        this.target = target;
        // Throws if the layout has no view with this id, or if that view is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    }

    public void unbind() {
        CommentSortPopupDialogHelper target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeat unbind fails the check above.
        this.target = null;
        target.recyclerView = null;
    }
}
