/*
 * Links each view field of PostToCheckHolder to its view in the row and clears those links again.
 * The constructor has to run before the holder binds data, because every field is set only here.
 * unbind may then run once.
 */
package com.fenvolin.jalbelor.fellowship.postmanage.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.fellowship.R;

public class PostToCheckHolder_ViewBinding implements Unbinder {
  private PostToCheckHolder target;

  /**
   * Every lookup is required; a missing id or a view of the wrong type fails with an exception
   * naming the field. check_select is looked up as a CheckBox, so the layout must use one there.
   */
  public PostToCheckHolder_ViewBinding(PostToCheckHolder target, View source) {
    this.target = target;

    target.image_avatar = Utils.findRequiredViewAsType(source, R.id.image_author_avatar, "field 'image_avatar'", ImageView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_author_name, "field 'text_name'", TextView.class);
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_article_title, "field 'text_title'", TextView.class);
    target.text_desc = Utils.findRequiredViewAsType(source, R.id.text_article_desc, "field 'text_desc'", TextView.class);
    target.image_cover = Utils.findRequiredViewAsType(source, R.id.image_article_cover, "field 'image_cover'", ImageView.class);
    target.check_select = Utils.findRequiredViewAsType(source, R.id.check_select, "field 'check_select'", CheckBox.class);
    target.text_date = Utils.findRequiredViewAsType(source, R.id.text_create_time, "field 'text_date'", TextView.class);
    target.topicName = Utils.findRequiredViewAsType(source, R.id.tv_topic_name, "field 'topicName'", TextView.class);
    target.staffWriterLabel = Utils.findRequiredViewAsType(source, R.id.iv_staff_writer_label, "field 'staffWriterLabel'", ImageView.class);
    // authorContainer is a plain View field, so no type check or cast is applied.
    target.authorContainer = Utils.findRequiredView(source, R.id.rl_container_author, "field 'authorContainer'");
  }

  @Override
  public void unbind() {
    PostToCheckHolder target = this.target;
    // target is nulled before the fields, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the holder drop its references to the row's views.
    target.image_avatar = null;
    target.text_name = null;
    target.text_title = null;
    target.text_desc = null;
    target.image_cover = null;
    target.check_select = null;
    target.text_date = null;
    target.topicName = null;
    target.staffWriterLabel = null;
    target.authorContainer = null;
  }
}
