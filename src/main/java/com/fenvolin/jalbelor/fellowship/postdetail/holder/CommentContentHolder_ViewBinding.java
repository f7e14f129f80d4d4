/*
 * Wires CommentContentHolder's annotated fields to views found in the row view. Taps on
 * comment_shield, reply_operate and userfull_count are routed to showManageMenu, replyComment and
 * userfull. The three tapped views are kept so unbind can remove their listeners after nulling
 * every field. Required lookups throw when the layout lacks an id, so fs_post_comment_item must
 * contain every bound view.
 */
package com.fenvolin.jalbelor.fellowship.postdetail.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolin.lib.design.widget.Divider;
import com.fenvolin.jalbelor.fellowship.R;

public class CommentContentHolder_ViewBinding implements Unbinder {
  private CommentContentHolder target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View commentShieldClickView;

  private View replyOperateClickView;

  private View userfullClickView;

  public CommentContentHolder_ViewBinding(final CommentContentHolder holder, View source) {
    target = holder;

    // Reused for each clickable view, so the same found view both fills the field and receives the
    // listener.
    View view;
    holder.item_root = Utils.findRequiredView(source, R.id.item_root, "field 'item_root'");
    holder.person_logo = Utils.findRequiredViewAsType(source, R.id.person_logo, "field 'person_logo'", ImageView.class);
    holder.person_name = Utils.findRequiredViewAsType(source, R.id.person_name, "field 'person_name'", TextView.class);
    // The description names both the field and the method, and is used in the error if the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.comment_shield, "field 'comment_shield' and method 'showManageMenu'");
    // Throws if the view is not an ImageView.
    holder.comment_shield = Utils.castView(view, R.id.comment_shield, "field 'comment_shield'", ImageView.class);
    commentShieldClickView = view;
    // The debouncing listener ignores repeat taps that arrive before the current tap has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.showManageMenu();
      }
    });
    holder.comment_content = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'comment_content'", TextView.class);
    holder.reply_layout = Utils.findRequiredView(source, R.id.reply_layout, "field 'reply_layout'");
    holder.reply_user_name = Utils.findRequiredViewAsType(source, R.id.reply_user_name, "field 'reply_user_name'", TextView.class);
    holder.reply_content = Utils.findRequiredViewAsType(source, R.id.reply_content, "field 'reply_content'", TextView.class);
    holder.comment_time = Utils.findRequiredViewAsType(source, R.id.comment_time, "field 'comment_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reply_operate, "field 'reply_operate' and method 'replyComment'");
    holder.reply_operate = Utils.castView(view, R.id.reply_operate, "field 'reply_operate'", ImageView.class);
    replyOperateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.replyComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.userfull_count, "field 'userfull_count' and method 'userfull'");
    holder.userfull_count = Utils.castView(view, R.id.userfull_count, "field 'userfull_count'", TextView.class);
    userfullClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.userfull();
      }
    });
    holder.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", Divider.class);
    holder.wd_mark = Utils.findRequiredView(source, R.id.wd_mark, "field 'wd_mark'");
    holder.manage = Utils.findRequiredView(source, R.id.manage, "field 'manage'");
    holder.classic = Utils.findRequiredView(source, R.id.classic, "field 'classic'");
    // The holder field is named lickIcon but is bound to the like_icon id.
    holder.lickIcon = Utils.findRequiredViewAsType(source, R.id.like_icon, "field 'lickIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommentContentHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_root = null;
    target.person_logo = null;
    target.person_name = null;
    target.comment_shield = null;
    target.comment_content = null;
    target.reply_layout = null;
    target.reply_user_name = null;
    target.reply_content = null;
    target.comment_time = null;
    target.reply_operate = null;
    target.userfull_count = null;
    target.line = null;
    target.wd_mark = null;
    target.manage = null;
    target.classic = null;
    target.lickIcon = null;

    // Removing the listeners drops the views' references to the holder.
    commentShieldClickView.setOnClickListener(null);
    commentShieldClickView = null;
    replyOperateClickView.setOnClickListener(null);
    replyOperateClickView = null;
    userfullClickView.setOnClickListener(null);
    userfullClickView = null;
  }
}
