/*
 * Looks up the header's web view by R.id.webview and stores it in PostWebViewHeader's mWebView as
 * a FIXWebView; unbind clears that field.
 */
package com.fenvolin.jalbelor.fellowship.postdetail.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.postdetail.FIXWebView;

public class PostWebViewHeader_ViewBinding implements Unbinder {

    private PostWebViewHeader target;

    public PostWebViewHeader_ViewBinding(PostWebViewHeader target, View source) {
        this.target = target;
        // Throws if the layout has no such view or if it is not a FIXWebView.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", FIXWebView.class);
    }

    public void unbind() {
        PostWebViewHeader target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mWebView = null;
    }
}
