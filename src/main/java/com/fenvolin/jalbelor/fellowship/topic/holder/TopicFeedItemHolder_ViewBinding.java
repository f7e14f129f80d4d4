package com.fenvolin.jalbelor.fellowship.topic.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.fellowship.R;

/**
 * Butter Knife binding for the feed row. Each id must exist in the inflated layout, or
 * findRequiredView throws.
 */
public class TopicFeedItemHolder_ViewBinding implements Unbinder {
  private TopicFeedItemHolder target;

  public TopicFeedItemHolder_ViewBinding(TopicFeedItemHolder target, View source) {
    this.target = target;

    // These assignments must match the @BindView fields in TopicFeedItemHolder. A field declared
    // there but not assigned here stays null.
    target.authorAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'authorAvatar'", ImageView.class);
    target.authorName = Utils.findRequiredViewAsType(source, R.id.tv_user_nick, "field 'authorName'", TextView.class);
    target.postPic = Utils.findRequiredViewAsType(source, R.id.iv_feed_bg, "field 'postPic'", ImageView.class);
    target.postTitle = Utils.findRequiredViewAsType(source, R.id.tv_feed_title, "field 'postTitle'", TextView.class);
    target.postOverview = Utils.findRequiredViewAsType(source, R.id.tv_feed_content, "field 'postOverview'", TextView.class);
    target.commentCnt = Utils.findRequiredViewAsType(source, R.id.tv_feed_comment_num, "field 'commentCnt'", TextView.class);
    target.helpfulCnt = Utils.findRequiredViewAsType(source, R.id.tv_feed_praise_num, "field 'helpfulCnt'", TextView.class);
    target.readCnt = Utils.findRequiredViewAsType(source, R.id.tv_view_count, "field 'readCnt'", TextView.class);
    target.postDate = Utils.findRequiredViewAsType(source, R.id.tv_feed_time, "field 'postDate'", TextView.class);
    target.authorBar = Utils.findRequiredView(source, R.id.ll_post_org_area, "field 'authorBar'");
    target.postBar = Utils.findRequiredView(source, R.id.fl_post_detail_area, "field 'postBar'");
    target.staffWriterLabel = Utils.findRequiredViewAsType(source, R.id.iv_staff_writer_label, "field 'staffWriterLabel'", ImageView.class);
    target.adminBanweiLabel = Utils.findRequiredViewAsType(source, R.id.iv_admin_banwei_label, "field 'adminBanweiLabel'", ImageView.class);
  }

  /**
   * Nulls every bound field and throws on a second call. No listeners are removed here because the
   * holder sets its own in onBindViewHolder.
   */
  @Override
  public void unbind() {
    TopicFeedItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authorAvatar = null;
    target.authorName = null;
    target.postPic = null;
    target.postTitle = null;
    target.postOverview = null;
    target.commentCnt = null;
    target.helpfulCnt = null;
    target.readCnt = null;
    target.postDate = null;
    target.authorBar = null;
    target.postBar = null;
    target.staffWriterLabel = null;
    target.adminBanweiLabel = null;
  }
}
