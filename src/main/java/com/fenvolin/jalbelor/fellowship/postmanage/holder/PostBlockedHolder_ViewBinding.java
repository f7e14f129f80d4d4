/*
 * Links each view field of PostBlockedHolder to its view in the row and later clears those links.
 * The constructor resolves every id under source and stores it in the matching holder field, so it
 * has to run before the holder binds data. unbind reverses that and may run only once.
 */
package com.fenvolin.jalbelor.fellowship.postmanage.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.fellowship.R;

public class PostBlockedHolder_ViewBinding implements Unbinder {
  private PostBlockedHolder target;

  /**
   * Each lookup is required: an id missing from source, or a view of the wrong type, fails with an
   * exception naming the field, so the layout and this list must change together.
   */
  public PostBlockedHolder_ViewBinding(PostBlockedHolder target, View source) {
    this.target = target;

    target.image_avatar = Utils.findRequiredViewAsType(source, R.id.image_author_avatar, "field 'image_avatar'", ImageView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_author_name, "field 'text_name'", TextView.class);
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_article_title, "field 'text_title'", TextView.class);
    target.text_desc = Utils.findRequiredViewAsType(source, R.id.text_article_desc, "field 'text_desc'", TextView.class);
    target.image_cover = Utils.findRequiredViewAsType(source, R.id.image_article_cover, "field 'image_cover'", ImageView.class);
    target.text_cancel_blocked = Utils.findRequiredViewAsType(source, R.id.text_cancel_blocked, "field 'text_cancel_blocked'", TextView.class);
    // layout_comment and authorContainer are plain View fields, so they are looked up without a
    // type check or cast.
    target.layout_comment = Utils.findRequiredView(source, R.id.layout_comment, "field 'layout_comment'");
    target.text_comment = Utils.findRequiredViewAsType(source, R.id.text_comment_str, "field 'text_comment'", TextView.class);
    target.text_like = Utils.findRequiredViewAsType(source, R.id.text_like_str, "field 'text_like'", TextView.class);
    target.topicName = Utils.findRequiredViewAsType(source, R.id.tv_topic_name, "field 'topicName'", TextView.class);
    target.staffWriterLabel = Utils.findRequiredViewAsType(source, R.id.iv_staff_writer_label, "field 'staffWriterLabel'", ImageView.class);
    target.authorContainer = Utils.findRequiredView(source, R.id.rl_container_author, "field 'authorContainer'");
  }

  @Override
  public void unbind() {
    PostBlockedHolder target = this.target;
    // target is cleared before the fields, so a second unbind finds null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder drop its references to the row's views.
    target.image_avatar = null;
    target.text_name = null;
    target.text_title = null;
    target.text_desc = null;
    target.image_cover = null;
    target.text_cancel_blocked = null;
    target.layout_comment = null;
    target.text_comment = null;
    target.text_like = null;
    target.topicName = null;
    target.staffWriterLabel = null;
    target.authorContainer = null;
  }
}
