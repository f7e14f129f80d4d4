/*
 * Connects RecItemHolder to its card layout in Butter Knife style. It stores the avatar, name,
 * enter, follow and follower-count views in the holder's fields. It also sends debounced
 * follow-button clicks to reqFollowFromRec. unbind nulls each field and the listener, and throws
 * if called twice.
 */
package com.fenvolin.jalbelor.fellowship.home.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.ui.widget.RoundedImageView;

public class RecItemHolder_ViewBinding implements Unbinder {
  private RecItemHolder target;

  /**
   * The same view as btnFollow, kept so unbind can detach its listener after the field is cleared.
   */
  private View viewRecommendFollow;

  public RecItemHolder_ViewBinding(final RecItemHolder target, View source) {
    this.target = target;

    View view;
    target.avatar = Utils.findRequiredViewAsType(source, R.id.riv_recommend_community_avatar, "field 'avatar'", RoundedImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_recommend_community_name, "field 'name'", TextView.class);
    target.btnEnter = Utils.findRequiredView(source, R.id.ll_recommend_enter, "field 'btnEnter'");
    // One lookup serves both the btnFollow field and the click handler, so the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.btn_recommend_follow, "field 'btnFollow' and method 'reqFollowFromRec'");
    target.btnFollow = view;
    viewRecommendFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reqFollowFromRec();
      }
    });
    target.followerCnt = Utils.findRequiredViewAsType(source, R.id.tv_recommend_follower_cnt, "field 'followerCnt'", TextView.class);
  }

  @Override
  public void unbind() {
    RecItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.btnEnter = null;
    target.btnFollow = null;
    target.followerCnt = null;

    // Sets the listener to null on whichever listener the view holds at the time, including one
    // set later by onBindViewHolder.
    viewRecommendFollow.setOnClickListener(null);
    viewRecommendFollow = null;
  }
}
