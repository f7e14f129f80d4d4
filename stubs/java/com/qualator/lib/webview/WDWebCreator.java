// Stand-in for the maker's web view library: sets a web view up with JavaScript on and hands its
// page events to an ILoadListener. Bridge URLs reach the protocol interceptor through the
// listener's shouldOverrideUrlLoading.
package com.qualator.lib.webview;

import android.graphics.Bitmap;

import com.fenvolin.jalbelor.webview.web.JSBridgeInterceptor;
import com.qualator.lib.webview.external.listener.ILoadListener;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Builds a stub web view wrapper: createWDWeb turns JavaScript on and installs a WebViewClient and
 * a WebChromeClient that forward each page, progress, title and geolocation event to the listener
 * given to setLoadListener, which therefore has to be set before the first event arrives.
 * WebLifeCycle's onDestroy destroys the wrapped view.
 */
public class WDWebCreator {
    private final WebView webView;
    private final WebLifeCycle lifeCycle;

    private WDWebCreator(WebView webView) {
        this.webView = webView;
        this.lifeCycle = new WebLifeCycle(webView);
    }

    public static Builder with(WebView webView) {
        return new Builder(webView);
    }

    public WebView getWebView() {
        return webView;
    }

    public WebLifeCycle getWebLifeCycle() {
        return lifeCycle;
    }

    public static class WebLifeCycle {
        private final WebView webView;

        WebLifeCycle(WebView webView) {
            this.webView = webView;
        }

        public void onDestroy() {
            webView.destroy();
        }
    }

    public static class Builder {
        private final WebView webView;
        private ILoadListener listener;

        Builder(WebView webView) {
            this.webView = webView;
        }

        public Builder setProtocolInterceptor(JSBridgeInterceptor interceptor) {
            return this;
        }

        public Builder setLoadListener(ILoadListener listener) {
            this.listener = listener;
            return this;
        }

        public WDWebCreator createWDWeb() {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return listener.shouldOverrideUrlLoading(view, url);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    listener.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    listener.onPageFinished(view, url);
                }

                @Override
                public void doUpdateVisitedHistory(WebView view, String url, boolean reload) {
                    listener.doUpdateVisitedHistory();
                }
            });
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int progress) {
                    listener.onProgressChanged(view, progress);
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    listener.onReceivedTitle(view, title);
                }

                @Override
                public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
                    listener.onGeolocationPermissionsShowPrompt(origin, callback);
                }
            });
            return new WDWebCreator(webView);
        }
    }
}
