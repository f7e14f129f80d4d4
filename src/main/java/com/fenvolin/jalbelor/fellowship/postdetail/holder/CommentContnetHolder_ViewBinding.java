/*
 * Connects CommentContnetHolder to its row layout. The constructor looks up each annotated view by
 * id in the source view, casts it to the field's type and stores it on the holder. It also
 * attaches click listeners that call replyComment and userfull. unbind reverses this by clearing
 * the holder's view fields and removing those two listeners, and it can succeed only once.
 */
package com.fenvolin.jalbelor.fellowship.postdetail.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolin.lib.design.widget.Divider;
import com.fenvolin.jalbelor.fellowship.R;

public class CommentContnetHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private CommentContnetHolder target;

    /**
     * Keep the two clickable views so that unbind can still remove their listeners after the
     * holder's fields are cleared.
     */
    private View view1678311545;
    private View view1678311546;

    @UiThread
    public CommentContnetHolder_ViewBinding(final CommentContnetHolder target, View source) {
        this.target = target;

        // Each required lookup fails with the quoted description if the id is missing, so a layout
        // without one of these views breaks when the binding is built, not at first use.
        target.item_root = Utils.findRequiredView(source, R.id.item_root, "field 'item_root'");
        target.person_logo = Utils.findRequiredViewAsType(source, R.id.person_logo, "field 'person_logo'", ImageView.class);
        target.person_name = Utils.findRequiredViewAsType(source, R.id.person_name, "field 'person_name'", TextView.class);
        target.comment_shield = Utils.findRequiredViewAsType(source, R.id.comment_shield, "field 'comment_shield'", TextView.class);
        target.comment_content = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'comment_content'", TextView.class);
        target.reply_layout = Utils.findRequiredView(source, R.id.reply_layout, "field 'reply_layout'");
        target.reply_user_name = Utils.findRequiredViewAsType(source, R.id.reply_user_name, "field 'reply_user_name'", TextView.class);
        target.reply_content = Utils.findRequiredViewAsType(source, R.id.reply_content, "field 'reply_content'", TextView.class);
        target.comment_time = Utils.findRequiredViewAsType(source, R.id.comment_time, "field 'comment_time'", TextView.class);
        // This view is both a field and a click target, so it is fetched once, cast for the field
        // and kept for unbind.
        View view = Utils.findRequiredView(source, R.id.reply_operate, "field 'reply_operate' and method 'replyComment'");
        target.reply_operate = Utils.castView(view, R.id.reply_operate, "field 'reply_operate'", ImageView.class);
        view1678311545 = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a burst
        // of taps sends only one reply message.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.replyComment();
            }
        });
        view = Utils.findRequiredView(source, R.id.userfull_count, "field 'userfull_count' and method 'userfull'");
        target.userfull_count = Utils.castView(view, R.id.userfull_count, "field 'userfull_count'", TextView.class);
        view1678311546 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userfull();
            }
        });
        target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", Divider.class);
        target.wd_mark = Utils.findRequiredView(source, R.id.wd_mark, "field 'wd_mark'");
        target.manage = Utils.findRequiredView(source, R.id.manage, "field 'manage'");
        target.classic = Utils.findRequiredView(source, R.id.classic, "field 'classic'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentContnetHolder target = this.target;
        // Clearing target first makes any later unbind call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item_root = null;
        target.person_logo = null;
        target.person_name = null;
        target.comment_shield = null;
        target.comment_content = null;
        target.reply_layout = null;
        target.reply_user_name = null;
        target.reply_content = null;
        target.comment_time = null;
        target.reply_operate = null;
        target.userfull_count = null;
        target.line = null;
        target.wd_mark = null;
        target.manage = null;
        target.classic = null;

        // Removing the listeners stops the views from keeping a reference to the holder.
        view1678311545.setOnClickListener(null);
        view1678311545 = null;
        view1678311546.setOnClickListener(null);
        view1678311546 = null;
    }
}
