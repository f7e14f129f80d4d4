/*
 * Connects BannerHeader's three view fields to views found in the source by id. unbind clears them
 * again, and a second unbind is rejected.
 */
package com.fenvolin.jalbelor.fellowship.home.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolin.lib.design.widget.BannerView;
import com.fenvolin.lib.design.widget.PagerIndicator;
import com.fenvolin.jalbelor.fellowship.R;

public class BannerHeader_ViewBinding implements Unbinder {
  private BannerHeader target;

  public BannerHeader_ViewBinding(BannerHeader target, View source) {
    this.target = target;

    target.bannerContainer = Utils.findRequiredView(source, R.id.fl_home_banner_container, "field 'bannerContainer'");
    target.banner = Utils.findRequiredViewAsType(source, R.id.bv_home_banner, "field 'banner'", BannerView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.bv_home_banner_indicator, "field 'indicator'", PagerIndicator.class);
  }

  @Override
  public void unbind() {
    BannerHeader target = this.target;
    // Clearing target first makes unbind one-shot: a second call throws instead of touching a
    // released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerContainer = null;
    target.banner = null;
    target.indicator = null;
  }
}
