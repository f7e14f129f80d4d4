/*
 * Wires the dialog's four annotated views to its fields, and its cancel and publish controls to
 * cancelDialog and pulish; unbind reverses all of it. The single-argument constructor looks views
 * up under the window's decor view, so the content view must already be set, as onCreate does
 * before binding. Each lookup throws when its id is missing from the layout, naming the field or
 * method that needed it.
 */
package com.fenvolin.jalbelor.fellowship.postdetail.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.fellowship.R;

public class CommentOperateDialog_ViewBinding implements Unbinder {
    private CommentOperateDialog target;

    private View cancelView;
    private View publishView;

    public CommentOperateDialog_ViewBinding(CommentOperateDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommentOperateDialog_ViewBinding(final CommentOperateDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'cancelDialog'");
        target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
        cancelView = view;
        // A click that arrives right after another one is dropped rather than passed to the
        // dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelDialog();
            }
        });
        view = Utils.findRequiredView(source, R.id.publish, "field 'publish' and method 'pulish'");
        target.publish = Utils.castView(view, R.id.publish, "field 'publish'", TextView.class);
        publishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pulish();
            }
        });
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
        target.shop_notify_count = Utils.findRequiredViewAsType(source, R.id.shop_notify_count, "field 'shop_notify_count'", TextView.class);
    }

    @Override
    public void unbind() {
        // Fields are nulled and listeners cleared so the views no longer reach the dialog; calling
        // unbind twice throws.
        CommentOperateDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cancel = null;
        target.publish = null;
        target.content = null;
        target.shop_notify_count = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        publishView.setOnClickListener(null);
        publishView = null;
    }
}
