package com.fenvolin.jalbelor.fellowship.postdetail;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * The post body's web view, declared in fs_post_detail_webveiw_header.
 */
public class FIXWebView extends WebView {

    public FIXWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
