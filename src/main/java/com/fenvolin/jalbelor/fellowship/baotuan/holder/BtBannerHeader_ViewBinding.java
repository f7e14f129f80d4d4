/*
 * Fills BtBannerHeader's four view fields by looking up each id in the source view through
 * ButterKnife's Utils, which fails when a required view is missing or of the wrong type; unbind
 * later sets them to null.
 */
package com.fenvolin.jalbelor.fellowship.baotuan.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolin.lib.design.widget.BannerView;
import com.fenvolin.lib.design.widget.PagerIndicator;
import com.fenvolin.jalbelor.fellowship.R;

public class BtBannerHeader_ViewBinding implements Unbinder {
    private BtBannerHeader target;

    public BtBannerHeader_ViewBinding(BtBannerHeader target, View source) {
        this.target = target;
        target.bannerContainer = Utils.findRequiredView(source, R.id.bt_banner_container, "field 'bannerContainer'");
        target.banner = Utils.findRequiredViewAsType(source, R.id.bt_banner, "field 'banner'", BannerView.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.bt_banner_indicator, "field 'indicator'", PagerIndicator.class);
        target.bannerPlaceHolder = Utils.findRequiredView(source, R.id.iv_baotuan_banner, "field 'bannerPlaceHolder'");
    }

    /**
     * Clears the target reference before nulling the fields, so a second unbind finds it null and
     * throws IllegalStateException.
     */
    public void unbind() {
        BtBannerHeader target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.bannerContainer = null;
        target.banner = null;
        target.indicator = null;
        target.bannerPlaceHolder = null;
    }
}
