/*
 * Connects RecHeader to its layout in Butter Knife style. The constructor looks up each required
 * view in source and stores it in the holder's fields. It also routes clicks on the more view
 * through a debouncing listener to findMoreCommunity. unbind clears those fields and the listener,
 * and a second unbind throws.
 */
package com.fenvolin.jalbelor.fellowship.home.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.fellowship.R;

public class RecHeader_ViewBinding implements Unbinder {
  private RecHeader target;

  /**
   * Kept so unbind can detach the click listener after the holder's fields are cleared.
   */
  private View viewRecommendMore;

  public RecHeader_ViewBinding(final RecHeader target, View source) {
    this.target = target;

    View view;
    target.recContainer = Utils.findRequiredView(source, R.id.ll_rec_container, "field 'recContainer'");
    target.mRecList = Utils.findRequiredViewAsType(source, R.id.rv_recommend_community_list, "field 'mRecList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_recommend_more, "method 'findMoreCommunity'");
    viewRecommendMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.findMoreCommunity();
      }
    });
  }

  @Override
  public void unbind() {
    RecHeader target = this.target;
    // Clearing target first makes unbind run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recContainer = null;
    target.mRecList = null;

    viewRecommendMore.setOnClickListener(null);
    viewRecommendMore = null;
  }
}
