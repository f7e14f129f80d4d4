/*
 * Finds each of the feed row's views by id, checks its type and stores it in the matching
 * TopicFeedItemHolder field; unbind clears them all. No click wiring happens here, because the
 * holder sets its own listeners on each bind.
 */
package com.fenvolin.jalbelor.fellowship.topic.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.fellowship.R;

public class TopicFeedItemHolder_ViewBinding implements Unbinder {
  private TopicFeedItemHolder target;

  public TopicFeedItemHolder_ViewBinding(TopicFeedItemHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another class, so layout edits must
    // keep these ids and widget types.
    target.authorAvatar = Utils.findRequiredViewAsType(source, R.id.iv_post_author_avatar, "field 'authorAvatar'", ImageView.class);
    target.authorName = Utils.findRequiredViewAsType(source, R.id.tv_post_author_name, "field 'authorName'", TextView.class);
    target.postPic = Utils.findRequiredViewAsType(source, R.id.iv_post_pic, "field 'postPic'", ImageView.class);
    target.postTitle = Utils.findRequiredViewAsType(source, R.id.tv_post_title, "field 'postTitle'", TextView.class);
    target.postOverview = Utils.findRequiredViewAsType(source, R.id.tv_post_overview, "field 'postOverview'", TextView.class);
    target.commentCnt = Utils.findRequiredViewAsType(source, R.id.tv_post_comment_cnt, "field 'commentCnt'", TextView.class);
    target.helpfulCnt = Utils.findRequiredViewAsType(source, R.id.tv_post_helpful_cnt, "field 'helpfulCnt'", TextView.class);
    target.readCnt = Utils.findRequiredViewAsType(source, R.id.tv_post_read_cnt, "field 'readCnt'", TextView.class);
    target.postDate = Utils.findRequiredViewAsType(source, R.id.tv_post_date, "field 'postDate'", TextView.class);
    // The two bars are stored as plain View because the holder only sets click listeners on them.
    target.authorBar = Utils.findRequiredView(source, R.id.ll_post_author_bar, "field 'authorBar'");
    target.postBar = Utils.findRequiredView(source, R.id.ll_post_article_bar, "field 'postBar'");
    target.staffWriterLabel = Utils.findRequiredViewAsType(source, R.id.iv_staff_writer_label, "field 'staffWriterLabel'", ImageView.class);
    target.adminBanweiLabel = Utils.findRequiredViewAsType(source, R.id.iv_admin_banwei_label, "field 'adminBanweiLabel'", ImageView.class);
  }

  @Override
  public void unbind() {
    TopicFeedItemHolder target = this.target;
    // A second unbind throws. The target reference is dropped first, so the binding no longer
    // holds the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field becomes null, so the holder must not be bound again after unbinding.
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
