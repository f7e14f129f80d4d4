/*
 * Binds a UserInfoHeader to its bar layout: the constructor finds the shop name, avatar, two count
 * texts and staff label by id and writes them into the header's fields. unbind clears them after
 * nulling its own target first, so a second unbind throws instead of clearing twice.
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

public class UserInfoHeader_ViewBinding implements Unbinder {
    private UserInfoHeader target;

    @UiThread
    public UserInfoHeader_ViewBinding(UserInfoHeader target, View source) {
        this.target = target;

        target.mShopName = Utils.findRequiredViewAsType(source, R.id.tv_info_name, "field 'mShopName'", TextView.class);
        target.mUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_home_avatar, "field 'mUserAvatar'", ImageView.class);
        target.mFollowedCommunityCnt = Utils.findRequiredViewAsType(source, R.id.tv_info_fs_cnt, "field 'mFollowedCommunityCnt'", TextView.class);
        target.mPostCnt = Utils.findRequiredViewAsType(source, R.id.tv_info_post_cnt, "field 'mPostCnt'", TextView.class);
        // The staff label is looked up as a plain View with no type cast, since the header only
        // toggles its visibility.
        target.staffLabel = Utils.findRequiredView(source, R.id.iv_home_info_label, "field 'staffLabel'");
    }

    @Override
    @CallSuper
    public void unbind() {
        UserInfoHeader target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mShopName = null;
        target.mUserAvatar = null;
        target.mFollowedCommunityCnt = null;
        target.mPostCnt = null;
        target.staffLabel = null;
    }
}
