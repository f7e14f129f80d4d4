/*
 * Binds the comment header's sort label and root view, and routes taps on the label to sortClick;
 * unbind reverses both.
 */
package com.fenvolin.jalbelor.fellowship.postdetail.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.fellowship.R;

public class CommentContnetHeader_ViewBinding implements Unbinder {

    private CommentContnetHeader target;
    private View view640600f8;

    public CommentContnetHeader_ViewBinding(final CommentContnetHeader target, View source) {
        this.target = target;
        View view;
        // The same time_sort view is both the sortName field and the click target, so one lookup
        // covers both.
        view = Utils.findRequiredView(source, R.id.time_sort, "field 'sortName' and method 'sortClick'");
        target.sortName = Utils.castView(view, R.id.time_sort, "field 'sortName'", TextView.class);
        this.view640600f8 = view;
        // DebouncingOnClickListener ignores repeat taps until the main thread re-enables clicks,
        // so a fast double tap opens the sort choice once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.sortClick();
            }
        });
        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    }

    public void unbind() {
        CommentContnetHeader target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.sortName = null;
        target.root = null;
        // Detaches the listener so the label no longer calls into the header.
        this.view640600f8.setOnClickListener(null);
        this.view640600f8 = null;
    }
}
