/*
 * Fills a MyFollowItemHolder's five view fields by id from the row view and clears them again on
 * unbind. findRequiredViewAsType throws when a view is missing or has the wrong type, naming the
 * field in the message, so a layout mismatch fails as soon as binding runs.
 */
package com.fenvolin.jalbelor.fellowship.myfellowship.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.fellowship.R;

public class MyFollowItemHolder_ViewBinding implements Unbinder {
    private MyFollowItemHolder target;

    public MyFollowItemHolder_ViewBinding(MyFollowItemHolder target, View source) {
        this.target = target;

        target.ivItemAvatar = Utils.findRequiredViewAsType(source, R.id.iv_item_avatar, "field 'ivItemAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvUnreadMessage = Utils.findRequiredViewAsType(source, R.id.tv_unread_message, "field 'tvUnreadMessage'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.vLine =  Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");

    }

    @Override
    public void unbind() {
        MyFollowItemHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before nulling the fields is what makes a repeated unbind throw
        // IllegalStateException instead of passing silently.
        this.target = null;


        target.ivItemAvatar = null;
        target.tvName = null;
        target.tvUnreadMessage = null;
        target.llContent = null;
        target.vLine = null;

    }
}
