/*
 * A RecyclerView header holder that shows a post's rich content in a web view and loads a URL
 * given at construction. The constructor builds a JS bridge interceptor with an image preview
 * plugin when an activity is supplied. onViewCreated then creates the web view wrapper, routes URL
 * loads through that interceptor and loads the URL. Owners call setCallback to learn when loading
 * reaches 100 percent, setNeedRefresh to make the next bind reload the page, and onWebViewDestroy
 * to end the web view's lifecycle.
 */
package com.fenvolin.jalbelor.fellowship.postdetail.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvolin.lib.design.adapter.recycler.holders.AttachmentViewHolder;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.postdetail.FIXWebView;
import com.fenvolin.jalbelor.fellowship.postdetail.plugin.PreviewImagePlugin;
import com.fenvolin.jalbelor.webview.cache.CallbackManager;
import com.fenvolin.jalbelor.webview.web.JSBridgeInterceptor;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.sdk.WebView;
import com.qualator.lib.wdjsbridge.interfaces.ILoader;
import com.qualator.lib.webview.WDWebCreator;
import com.qualator.lib.webview.external.listener.ILoadListener;

/**
 * 加载图文的webview布局
 */
public class PostWebViewHeader extends AttachmentViewHolder {

    /**
     * Null until onViewCreated runs, so loadUrl, the rebind reload and onWebViewDestroy all check
     * it first.
     */
    private WDWebCreator creator;

    @BindView(R.id.webview)
    FIXWebView mWebView;

    private String url = null;

    private JSBridgeInterceptor protocolInterceptor;

    private boolean isNeedRefresh = false;

    private PageLoadListener callback;

    public interface PageLoadListener {
        public void onLoadFinished();
    }

    public PostWebViewHeader(Context context, RecyclerView parent, FragmentActivity activity,
            String url) {
        super(context, parent, R.layout.fs_post_detail_webveiw_header);
        if (activity != null) {
            // Without an activity no interceptor exists, so handleBridgeUrl returns false and
            // every URL loads normally in the web view.
            protocolInterceptor = new JSBridgeInterceptor(activity, new CallbackManager());
            protocolInterceptor.addPlugin(new PreviewImagePlugin(activity));
        }
        this.url = url;
    }

    @Override
    protected void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        creator = WDWebCreator.with(mWebView).setProtocolInterceptor(protocolInterceptor).setLoadListener(new ILoadListener() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {

            }

            @Override
            public void onPageFinished(WebView webView, String url) {

            }

            @Override
            public void onProgressChanged(WebView webView, int progress) {
                if (progress == 100) {
                    // The callback is called without a null check, so setCallback has to be called
                    // before the page can reach 100 percent progress.
                    callback.onLoadFinished();
                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Returning true tells the web view the URL was handled as a bridge call and must
                // not be loaded as a page.
                if (handleBridgeUrl(url)) {
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void doUpdateVisitedHistory() {

            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback geolocationPermissionsCallback) {

            }
        }).createWDWeb();
        if (creator.getWebView() != null) {
            // Focus is turned off on both the wrapper and its inner view, and the touch listener
            // turns it off again on every touch. Returning false still passes touches on to the
            // web view for scrolling and clicks.
            creator.getWebView().setFocusableInTouchMode(false);
            creator.getWebView().setFocusable(false);
            creator.getWebView().getView().setFocusableInTouchMode(false);
            creator.getWebView().getView().setFocusable(false);
            creator.getWebView().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {//触摸时取消焦点
                    view.setFocusable(false);
                    view.setFocusableInTouchMode(false);
                    return false;
                }
            });
        }
        loadUrl(url);
    }

    @Override
    public void onBindViewHolder(int position) {
        // The flag is cleared after reloading, so each setNeedRefresh(true) causes exactly one
        // reload on the next bind.
        if (isNeedRefresh && creator != null && creator.getWebView() != null) {
            creator.getWebView().reload();
            isNeedRefresh = false;
        }
    }

    public void onWebViewDestroy() {
        if (creator != null) {
            creator.getWebLifeCycle().onDestroy();
        }
    }

    private void loadUrl(String url) {
        // A null or empty URL is skipped, leaving the web view blank.
        if (creator != null && creator.getWebView() != null && !TextUtils.isEmpty(url)) {
            creator.getWebView().loadUrl(url);
        }
    }

    public void setNeedRefresh(boolean needRefresh) {
        isNeedRefresh = needRefresh;
    }

    public void setCallback(PageLoadListener callback) {
        this.callback = callback;
    }

    /**
     * 设置拦截JS
     */
    public boolean handleBridgeUrl(String url) {
        if (protocolInterceptor != null) {
            // The same URL is passed as both arguments. The loader lets bridge plugins navigate by
            // loading a new URL into this same web view.
            return protocolInterceptor.handleBridgeUrl(url, url, new ILoader() {
                /**
                 * 用于导航跳转
                 * @param url target url
                 */
                @Override
                public void loadUrl(String url) {
                    if (creator != null) {
                        creator.getWebView().loadUrl(url);
                    }
                }
            });
        }
        return false;
    }
}
