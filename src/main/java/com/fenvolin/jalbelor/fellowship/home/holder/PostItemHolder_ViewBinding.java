/*
 * Binds the views of a PostItemHolder and wires its follow button. The constructor looks up
 * seventeen required views, failing with an exception naming the field if one is missing or of the
 * wrong type. It also gives btn_post_follow a debounced listener that calls reqFollowFromPost.
 * unbind nulls every field, detaches that listener, and can run only once per binding.
 */
package com.fenvolin.jalbelor.fellowship.home.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.fellowship.R;

public class PostItemHolder_ViewBinding implements Unbinder {
  private PostItemHolder target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View viewBtnFollow;

  public PostItemHolder_ViewBinding(final PostItemHolder target, View source) {
    this.target = target;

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
    // One lookup serves both the btnFollow field and the click method, so the error text names
    // both.
    View view = Utils.findRequiredView(source, R.id.btn_post_follow, "field 'btnFollow' and method 'reqFollowFromPost'");
    target.btnFollow = Utils.castView(view, R.id.btn_post_follow, "field 'btnFollow'", TextView.class);
    viewBtnFollow = view;
    // DebouncingOnClickListener ignores further clicks until the re-enable it posts to the main
    // thread has run, so a quick double tap calls reqFollowFromPost once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reqFollowFromPost();
      }
    });
    // hasFollowed is bound as a plain View; PostItemHolder only toggles its visibility.
    target.hasFollowed = Utils.findRequiredView(source, R.id.btn_post_followed, "field 'hasFollowed'");
    target.authorBar = Utils.findRequiredView(source, R.id.ll_post_author_bar, "field 'authorBar'");
    target.postBar = Utils.findRequiredView(source, R.id.ll_post_article_bar, "field 'postBar'");
    target.postFromBar = Utils.findRequiredView(source, R.id.ll_post_from_bar, "field 'postFromBar'");
    target.staffWriterLabel = Utils.findRequiredViewAsType(source, R.id.iv_staff_writer_label, "field 'staffWriterLabel'", ImageView.class);
    target.topicName = Utils.findRequiredViewAsType(source, R.id.tv_post_topic_name, "field 'topicName'", TextView.class);
  }

  @Override
  public void unbind() {
    PostItemHolder target = this.target;
    // A second call throws, because the first call nulled the target.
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
    target.hasFollowed = null;
    target.authorBar = null;
    target.postBar = null;
    target.postFromBar = null;
    target.staffWriterLabel = null;
    target.topicName = null;

    // Detaching the listener stops a late click from calling reqFollowFromPost on a holder whose
    // fields are already null.
    viewBtnFollow.setOnClickListener(null);
    viewBtnFollow = null;
  }
}
