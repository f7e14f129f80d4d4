/*
 * Looks up the topic header's views inside a source view and assigns them to fields on a
 * TopicHeader, then clears them again on unbind. The constructor does every lookup at once. The
 * organisation name view is also kept in a field of its own, so unbind can remove the click
 * listener attached to it.
 */
package com.fenvolin.jalbelor.fellowship.topic.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.fellowship.R;

public class TopicHeader_ViewBinding implements Unbinder {
  private TopicHeader target;

  private View orgNameView;

  public TopicHeader_ViewBinding(final TopicHeader target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, so a layout
    // change can make construction fail.
    target.mTxtTopicName = Utils.findRequiredViewAsType(source, R.id.tv_topic_header_topic, "field 'mTxtTopicName'", TextView.class);
    target.mTxtPostCnt = Utils.findRequiredViewAsType(source, R.id.tv_topic_header_post_cnt, "field 'mTxtPostCnt'", TextView.class);
    target.mTxtCommentCnt = Utils.findRequiredViewAsType(source, R.id.tv_topic_header_comment_cnt, "field 'mTxtCommentCnt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_topic_header_org, "field 'mTxtOrgName' and method 'jump2OrgPage'");
    target.mTxtOrgName = Utils.castView(view, R.id.tv_topic_header_org, "field 'mTxtOrgName'", TextView.class);
    // Kept so unbind can detach the listener after the target's field has been nulled.
    orgNameView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so jump2OrgPage
    // runs once per burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jump2OrgPage();
      }
    });
    target.mExpandableTextView = Utils.findRequiredViewAsType(source, R.id.etv_topic_header_desc, "field 'mExpandableTextView'", TextView.class);
    target.bgImageView = Utils.findRequiredViewAsType(source, R.id.iv_topic_bg, "field 'bgImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    TopicHeader target = this.target;
    // A second call finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTopicName = null;
    target.mTxtPostCnt = null;
    target.mTxtCommentCnt = null;
    target.mTxtOrgName = null;
    target.mExpandableTextView = null;
    target.bgImageView = null;

    orgNameView.setOnClickListener(null);
    orgNameView = null;
  }
}
