/*
 * Looks up sixteen views in an item layout and assigns them to a FollowedPostItemHolder's fields,
 * then clears those fields on unbind. The constructor does all lookups at once, so each listed id
 * must be present in the source view tree with the stated type, or construction stops with an
 * exception naming the field. Unlike PostItemHolder_ViewBinding, it binds no btn_post_followed
 * view and attaches no click listener.
 */
package com.fenvolin.jalbelor.fellowship.home.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.fellowship.R;

public final class FollowedPostItemHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private FollowedPostItemHolder target;

  public FollowedPostItemHolder_ViewBinding(FollowedPostItemHolder target, View source) {
    this.target = target;

    // The quoted string is used only in the error message when the id is missing or the view is
    // not of the given class.
    target.authorAvatar = Utils.findRequiredViewAsType(source, R.id.iv_post_author_avatar, "field 'authorAvatar'", ImageView.class);
    target.authorName = Utils.findRequiredViewAsType(source, R.id.tv_post_author_name, "field 'authorName'", TextView.class);
    target.postPic = Utils.findRequiredViewAsType(source, R.id.iv_post_pic, "field 'postPic'", ImageView.class);
    target.postTitle = Utils.findRequiredViewAsType(source, R.id.tv_post_title, "field 'postTitle'", TextView.class);
    target.postOverview = Utils.findRequiredViewAsType(source, R.id.tv_post_overview, "field 'postOverview'", TextView.class);
    target.commentCnt = Utils.findRequiredViewAsType(source, R.id.tv_post_comment_cnt, "field 'commentCnt'", TextView.class);
    target.helpfulCnt = Utils.findRequiredViewAsType(source, R.id.tv_post_helpful_cnt, "field 'helpfulCnt'", TextView.class);
    target.readCnt = Utils.findRequiredViewAsType(source, R.id.tv_post_read_cnt, "field 'readCnt'", TextView.class);
    target.postDate = Utils.findRequiredViewAsType(source, R.id.tv_post_date, "field 'postDate'", TextView.class);
    target.postFrom = Utils.findRequiredViewAsType(source, R.id.tv_post_from, "field 'postFrom'", TextView.class);
    target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btn_post_follow, "field 'btnFollow'", TextView.class);
    // The three bars use findRequiredView without a type, so any View subclass is accepted there.
    target.authorBar = Utils.findRequiredView(source, R.id.ll_post_author_bar, "field 'authorBar'");
    target.postBar = Utils.findRequiredView(source, R.id.ll_post_article_bar, "field 'postBar'");
    target.postFromBar = Utils.findRequiredView(source, R.id.ll_post_from_bar, "field 'postFromBar'");
    target.staffWriterLabel = Utils.findRequiredViewAsType(source, R.id.iv_staff_writer_label, "field 'staffWriterLabel'", ImageView.class);
    target.topicName = Utils.findRequiredViewAsType(source, R.id.tv_post_topic_name, "field 'topicName'", TextView.class);
  }

  @Override
  public void unbind() {
    FollowedPostItemHolder target = this.target;
    // The target is read and nulled before any field is touched, so a repeated unbind fails fast
    // instead of clearing a holder that was already released.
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
    target.postFrom = null;
    target.btnFollow = null;
    target.authorBar = null;
    target.postBar = null;
    target.postFromBar = null;
    target.staffWriterLabel = null;
    target.topicName = null;
  }
}
