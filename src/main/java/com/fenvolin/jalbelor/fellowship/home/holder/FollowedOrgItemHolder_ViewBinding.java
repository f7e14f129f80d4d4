/*
 * Connects FollowedOrgItemHolder's name, avatar and follower count views to views found by id, and
 * clears them on unbind. Each lookup also checks the view's type.
 */
package com.fenvolin.jalbelor.fellowship.home.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.fellowship.R;

public final class FollowedOrgItemHolder_ViewBinding implements Unbinder {
  private FollowedOrgItemHolder target;

  public FollowedOrgItemHolder_ViewBinding(FollowedOrgItemHolder target, View source) {
    this.target = target;

    target.orgName = Utils.findRequiredViewAsType(source, R.id.tv_followed_org_name, "field 'orgName'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.riv_followed_org_avatar, "field 'avatar'", ImageView.class);
    target.followedCntText = Utils.findRequiredViewAsType(source, R.id.tv_followed_follower_cnt, "field 'followedCntText'", TextView.class);
  }

  @Override
  public void unbind() {
    FollowedOrgItemHolder target = this.target;
    // After the first unbind target is null, so a repeated call throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orgName = null;
    target.avatar = null;
    target.followedCntText = null;
  }
}
