/*
 * Connects the copy control in the inflated popup layout to the helper's linkCopy method, and
 * disconnects it on unbind. The debouncing listener drops a click that arrives right after another
 * one.
 */
package com.fenvolin.jalbelor.fellowship.postdetail.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.fellowship.R;

public class CommentLinkCopyPopupWindowHelper_ViewBinding implements Unbinder {
    private CommentLinkCopyPopupWindowHelper target;

    private View linkCopyView;

    public CommentLinkCopyPopupWindowHelper_ViewBinding(final CommentLinkCopyPopupWindowHelper target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.link_copy, "method 'linkCopy'");
        linkCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.linkCopy();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, so callers must unbind at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Clearing the listener removes the helper reference held by the anonymous listener.
        linkCopyView.setOnClickListener(null);
        linkCopyView = null;
    }
}
