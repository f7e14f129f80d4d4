/*
 * Connects the view fields of DetailItemHolder to views inside its item layout, and releases them
 * again. The constructor looks up each id in source and assigns it to the matching field. The
 * typed lookups cast to ImageView, TextView or LinearLayout, and the quoted string names the field
 * in the error raised when an id is absent or of the wrong type. unbind clears every field so the
 * holder no longer references the views; it may be called only once per binding.
 */
package com.fenvolin.jalbelor.fellowship.fellowshipdetail.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.fellowship.R;

public class DetailItemHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a second unbind throw.
   */
  private DetailItemHolder target;

  public DetailItemHolder_ViewBinding(DetailItemHolder target, View source) {
    this.target = target;

    // vSpace and authorContainer are declared as plain View, so they use the untyped lookup with
    // no cast.
    target.vSpace = Utils.findRequiredView(source, R.id.v_space, "field 'vSpace'");
    target.ivAuthorAvatar = Utils.findRequiredViewAsType(source, R.id.iv_author_avatar, "field 'ivAuthorAvatar'", ImageView.class);
    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tvAuthorName'", TextView.class);
    target.tvArticleTitle = Utils.findRequiredViewAsType(source, R.id.tv_article_title, "field 'tvArticleTitle'", TextView.class);
    target.tvArticleDesc = Utils.findRequiredViewAsType(source, R.id.tv_article_desc, "field 'tvArticleDesc'", TextView.class);
    target.ivArticleImage = Utils.findRequiredViewAsType(source, R.id.iv_article_image, "field 'ivArticleImage'", ImageView.class);
    target.tvViewStr = Utils.findRequiredViewAsType(source, R.id.tv_view_str, "field 'tvViewStr'", TextView.class);
    target.tvCommentStr = Utils.findRequiredViewAsType(source, R.id.tv_comment_str, "field 'tvCommentStr'", TextView.class);
    target.tvLikeStr = Utils.findRequiredViewAsType(source, R.id.tv_like_str, "field 'tvLikeStr'", TextView.class);
    target.tvTimeStr = Utils.findRequiredViewAsType(source, R.id.tv_time_str, "field 'tvTimeStr'", TextView.class);
    target.llTitleContainer = Utils.findRequiredViewAsType(source, R.id.ll_title_container, "field 'llTitleContainer'", LinearLayout.class);
    target.ivOperate = Utils.findRequiredViewAsType(source, R.id.iv_operate, "field 'ivOperate'", ImageView.class);
    target.topicName = Utils.findRequiredViewAsType(source, R.id.tv_topic_name, "field 'topicName'", TextView.class);
    target.staffWriterLabel = Utils.findRequiredViewAsType(source, R.id.iv_staff_writer_label, "field 'staffWriterLabel'", ImageView.class);
    target.adminBanweiLabel = Utils.findRequiredViewAsType(source, R.id.iv_admin_banwei_label, "field 'adminBanweiLabel'", ImageView.class);
    target.authorContainer = Utils.findRequiredView(source, R.id.rl_container_author, "field 'authorContainer'");
  }

  @Override
  public void unbind() {
    DetailItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding releases the
    // holder even while the views are being nulled.
    this.target = null;

    target.vSpace = null;
    target.ivAuthorAvatar = null;
    target.tvAuthorName = null;
    target.tvArticleTitle = null;
    target.tvArticleDesc = null;
    target.ivArticleImage = null;
    target.tvViewStr = null;
    target.tvCommentStr = null;
    target.tvLikeStr = null;
    target.tvTimeStr = null;
    target.llTitleContainer = null;
    target.ivOperate = null;
    target.topicName = null;
    target.staffWriterLabel = null;
    target.adminBanweiLabel = null;
    target.authorContainer = null;
  }
}
