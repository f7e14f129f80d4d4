/*
 * Links PersonalItemHolder's eleven view fields to views looked up by id under a given root view,
 * and clears them on unbind. Most fields are checked against their declared widget class. The two
 * click-area fields are declared as plain View, so they are only required to exist. After unbind,
 * the holder has no view references left, and a second unbind throws.
 */
package com.fenvolin.jalbelor.fellowship.personalpage.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.fellowship.R;

public class PersonalItemHolder_ViewBinding implements Unbinder {
  private PersonalItemHolder target;

  public PersonalItemHolder_ViewBinding(PersonalItemHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view does not match the requested class; the quoted field
    // text names the field in the error.
    target.postPic = Utils.findRequiredViewAsType(source, R.id.iv_post_pic, "field 'postPic'", ImageView.class);
    target.postTitle = Utils.findRequiredViewAsType(source, R.id.tv_post_title, "field 'postTitle'", TextView.class);
    target.postOverview = Utils.findRequiredViewAsType(source, R.id.tv_post_overview, "field 'postOverview'", TextView.class);
    target.commentCnt = Utils.findRequiredViewAsType(source, R.id.tv_post_comment_cnt, "field 'commentCnt'", TextView.class);
    target.helpfulCnt = Utils.findRequiredViewAsType(source, R.id.tv_post_helpful_cnt, "field 'helpfulCnt'", TextView.class);
    target.postFrom = Utils.findRequiredViewAsType(source, R.id.tv_post_from, "field 'postFrom'", TextView.class);
    // No class is requested because postBar is a plain View, so any view type with this id is
    // accepted.
    target.postBar = Utils.findRequiredView(source, R.id.ll_post_article_container, "field 'postBar'");
    target.postFromBar = Utils.findRequiredView(source, R.id.ll_post_from_bar, "field 'postFromBar'");
    target.readCnt = Utils.findRequiredViewAsType(source, R.id.tv_post_read_cnt, "field 'readCnt'", TextView.class);
    target.postDate = Utils.findRequiredViewAsType(source, R.id.tv_post_date, "field 'postDate'", TextView.class);
    target.topicName = Utils.findRequiredViewAsType(source, R.id.tv_post_topic_name, "field 'topicName'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalItemHolder target = this.target;
    // The target is cleared first, so a repeated unbind throws here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views, and any use of them after unbind fails on a null
    // reference.
    target.postPic = null;
    target.postTitle = null;
    target.postOverview = null;
    target.commentCnt = null;
    target.helpfulCnt = null;
    target.postFrom = null;
    target.postBar = null;
    target.postFromBar = null;
    target.readCnt = null;
    target.postDate = null;
    target.topicName = null;
  }
}
