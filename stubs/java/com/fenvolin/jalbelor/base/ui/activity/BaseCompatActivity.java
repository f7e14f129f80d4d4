// Stand-in for the host app's base module: the Activity base that lays out a screen from its
// *_Secretary, with the page overlay, the top bar title and the page services the screens call.
package com.fenvolin.jalbelor.base.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.fenvolin.android.lib.wdutils.WDToastUtils;
import com.fenvolin.jalbelor.base.util.MulDialogManager;
import com.fenvolin.jalbelor.network.api.IRequestError;
import com.fenvolin.lib.butterfork.BaseSecretary;
import com.fenvolin.lib.butterfork.annotation.ContentView;
import com.fenvolin.lib.design.utils.page.PageOverlayLayout;
import com.fenvolin.lib.log.Logger;

import butterknife.ButterKnife;

public class BaseCompatActivity extends FragmentActivity {
    protected Logger logger = Logger.getLogger(getClass());
    private final MulDialogManager mulDialogManager = new MulDialogManager();
    private PageOverlayLayout overlay;
    private TopBar topBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContentView contentView = BaseSecretary.contentViewOf(this);
        if (contentView == null) {
            return;
        }
        if (contentView.overlay()) {
            overlay = new PageOverlayLayout(this, contentView.value(), this::onReload);
            onPageOverlayCreated(overlay, savedInstanceState);
            setContentView(overlay);
        } else {
            setContentView(contentView.value());
        }
        applyAppBar(contentView);
        ButterKnife.bind(this);
    }

    /** Sets the title from contentView, and hides the action bar when it has no app bar. */
    protected void applyAppBar(ContentView contentView) {
        if (contentView.title() != 0) {
            setTitle(contentView.title());
        }
        if (!contentView.appbar() && getActionBar() != null) {
            getActionBar().hide();
        } else {
            topBar = new TopBar();
        }
    }

    protected void onPageOverlayCreated(PageOverlayLayout pageOverlayLayout, Bundle savedInstanceState) {
    }

    /** A message for this page, such as a post published from a web page it opened. */
    public void handleMessage(Intent message) {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleMessage(intent);
    }

    /** The error overlay's retry. */
    public void onReload() {
        if (overlay != null) {
            overlay.hideError();
        }
    }

    public boolean isSupportSwipeBack() {
        return true;
    }

    public void showLoading() {
        if (overlay != null) {
            overlay.showLoading();
        }
    }

    public void showLoading(String text, boolean cancelable, boolean fullPage) {
        showLoading();
    }

    public void showLoading(int textResId, boolean cancelable, boolean fullPage) {
        showLoading();
    }

    public void hideLoading() {
        if (overlay != null) {
            overlay.hideLoading();
        }
    }

    public void showError(String message) {
        if (overlay != null) {
            overlay.showError(message);
        }
    }

    public void showError(int resId) {
        showError(getString(resId));
    }

    public void showError(IRequestError error) {
        showError(error == null ? "" : error.getDescription());
    }

    public void showBlank(String message) {
        if (overlay != null) {
            overlay.showBlank(message);
        }
    }

    public void showToast(String text) {
        WDToastUtils.show(this, text);
    }

    public void showToast(int resId) {
        WDToastUtils.show(this, resId);
    }

    public void showToast(IRequestError error) {
        WDToastUtils.show(this, error == null ? "" : error.getDescription());
    }

    /** The result of a page that the router opened for a result. */
    public void setSupportCallbackResult(int resultCode) {
        setResult(resultCode);
    }

    public void setResult(int resultCode, Bundle data) {
        setResult(resultCode, new Intent().putExtras(data));
    }

    /** The top bar, or null when the page has none. */
    public TopBar getTopbar() {
        return topBar;
    }

    public MulDialogManager getMulDialogManager() {
        return mulDialogManager;
    }

    /** The page name that the router opened this screen by. */
    public String getCurPageAlias() {
        return getIntent().getAction();
    }

    /** The page's title bar. */
    public class TopBar {
        public void setTitle(String title) {
            BaseCompatActivity.this.setTitle(title);
        }
    }
}
