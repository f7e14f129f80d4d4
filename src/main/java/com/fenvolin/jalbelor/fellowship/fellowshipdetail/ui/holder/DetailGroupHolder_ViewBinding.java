/*
 * Connects DetailGroupHolder's banner and indicator fields to views in the inflated layout by id,
 * requiring each view to exist with the given type, and clears both fields again on unbind.
 */
package com.fenvolin.jalbelor.fellowship.fellowshipdetail.ui.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolin.lib.design.widget.BannerView;
import com.fenvolin.lib.design.widget.PagerIndicator;
import com.fenvolin.jalbelor.fellowship.R;

public class DetailGroupHolder_ViewBinding implements Unbinder {
    private DetailGroupHolder target;

    public DetailGroupHolder_ViewBinding(DetailGroupHolder target, View source) {
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerView.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'indicator'", PagerIndicator.class);
    }

    @Override
    public void unbind() {
        DetailGroupHolder target = this.target;
        // A second unbind throws instead of silently passing, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.indicator = null;
    }
}
