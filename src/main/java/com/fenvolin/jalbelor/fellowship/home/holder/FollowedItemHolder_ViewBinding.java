/*
 * Binds a FollowedItemHolder to its row view by looking up the name text, avatar image and unread
 * badge by id and storing them in the holder's fields. unbind clears those fields; because target
 * is nulled the first time, a second call throws.
 */
package com.fenvolin.jalbelor.fellowship.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.fellowship.R;

public class FollowedItemHolder_ViewBinding implements Unbinder {
    private FollowedItemHolder target;

    @UiThread
    public FollowedItemHolder_ViewBinding(FollowedItemHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has the wrong type, and its message
        // names the field.
        target.name = Utils.findRequiredViewAsType(source, R.id.tv_followed_community_name, "field 'name'", TextView.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.iv_followed_community_avatar, "field 'avatar'", ImageView.class);
        target.textUnRead = Utils.findRequiredViewAsType(source, R.id.tv_followed_unread, "field 'textUnRead'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FollowedItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.avatar = null;
        target.textUnRead = null;
    }
}
