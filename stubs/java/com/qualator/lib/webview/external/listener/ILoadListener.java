// Stand-in for the maker's web view library: the page events of a web view made by WDWebCreator.
package com.qualator.lib.webview.external.listener;

import android.graphics.Bitmap;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.sdk.WebView;

public interface ILoadListener {
    void onPageStarted(WebView webView, String url, Bitmap favicon);

    void onPageFinished(WebView webView, String url);

    void onProgressChanged(WebView webView, int progress);

    void onReceivedTitle(WebView webView, String title);

    boolean shouldOverrideUrlLoading(WebView webView, String url);

    void doUpdateVisitedHistory();

    void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback);
}
