/*
 * Binds PersonalActivity's RecyclerView and SwipeRefreshLayout fields to views found by id in a
 * source view, which is the window's decor view by default. unbind clears both fields and drops
 * the target, so a second call throws.
 */
package com.fenvolin.jalbelor.fellowship.personalpage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.fellowship.R;

public class PersonalActivity_ViewBinding implements Unbinder {
  private PersonalActivity target;

  public PersonalActivity_ViewBinding(PersonalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalActivity_ViewBinding(PersonalActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // quoted field name is used in that error.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv_personal_page, "field 'mRecycler'", RecyclerView.class);
    target.mRefresher = Utils.findRequiredViewAsType(source, R.id.srl_personal_refresh, "field 'mRefresher'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PersonalActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRecycler = null;
    target.mRefresher = null;
  }
}
