/*
 * Binds the four views PostToCheckViewer declares with @BindView, looking each one up by id in the
 * inflated source view. findRequiredView and findRequiredViewAsType throw if an id is missing or
 * has the wrong type, so the layout must contain all four. unbind clears those fields and the
 * target reference. A second call to unbind fails because the target is already null.
 */
package com.fenvolin.jalbelor.fellowship.postmanage.tocheck;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.fellowship.R;

public class PostToCheckViewer_ViewBinding implements Unbinder {
    private PostToCheckViewer target;

    /**
     * The field name strings appear only in the error thrown when a view cannot be found.
     */
    public PostToCheckViewer_ViewBinding(PostToCheckViewer target, View source) {
        this.target = target;

        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.view_pass = Utils.findRequiredView(source, R.id.view_pass, "field 'view_pass'");
        target.view_block = Utils.findRequiredView(source, R.id.view_block, "field 'view_block'");
    }

    @Override
    public void unbind() {
        PostToCheckViewer target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refresh = null;
        target.recycler = null;
        target.view_pass = null;
        target.view_block = null;
    }
}
