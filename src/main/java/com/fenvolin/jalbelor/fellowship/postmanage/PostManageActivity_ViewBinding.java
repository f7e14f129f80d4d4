/*
 * Finds PostManageActivity's tab strip and pager by id and stores them in its fields, then nulls
 * those fields again on unbind.
 */
package com.fenvolin.jalbelor.fellowship.postmanage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolin.lib.design.widget.tab.TabSlidingLayout;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.home.views.DisScrollViewPager;

public class PostManageActivity_ViewBinding implements Unbinder {
  private PostManageActivity target;

  public PostManageActivity_ViewBinding(PostManageActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set;
    // findRequiredViewAsType throws if an id is absent or has a different view type.
    this(target, target.getWindow().getDecorView());
  }

  public PostManageActivity_ViewBinding(PostManageActivity target, View source) {
    this.target = target;

    target.tab_sliding = Utils.findRequiredViewAsType(source, R.id.tab_sliding, "field 'tab_sliding'", TabSlidingLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", DisScrollViewPager.class);
  }

  @Override
  public void unbind() {
    PostManageActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_sliding = null;
    target.pager = null;
  }
}
