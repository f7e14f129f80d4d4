/*
 * Binds FSPreViewImageActivity's view pager, image counters and download button through Butter
 * Knife, and undoes all of it in unbind.
 */
package com.fenvolin.jalbelor.fellowship.postdetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.postdetail.view.HackyViewPager;

public class FSPreViewImageActivity_ViewBinding implements Unbinder {

    private FSPreViewImageActivity target;
    private View view64060035;

    public FSPreViewImageActivity_ViewBinding(FSPreViewImageActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set
        // or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public FSPreViewImageActivity_ViewBinding(final FSPreViewImageActivity target, View source) {
        this.target = target;
        View view;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", HackyViewPager.class);
        target.mCurNum = Utils.findRequiredViewAsType(source, R.id.current_iamge_num, "field 'mCurNum'", TextView.class);
        target.mTotalNum = Utils.findRequiredViewAsType(source, R.id.total_image_count, "field 'mTotalNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.download_image, "method 'downloadImage'");
        this.view64060035 = view;
        // DebouncingOnClickListener ignores repeat taps until the main thread re-enables clicks,
        // so a fast double tap runs downloadImage once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.downloadImage();
            }
        });
    }

    public void unbind() {
        FSPreViewImageActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.viewPager = null;
        target.mCurNum = null;
        target.mTotalNum = null;
        // Removes the listener so the button no longer calls into the activity.
        this.view64060035.setOnClickListener(null);
        this.view64060035 = null;
    }
}
