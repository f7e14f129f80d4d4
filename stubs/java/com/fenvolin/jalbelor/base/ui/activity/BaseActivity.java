// Stand-in for the host app's base module: the older Activity base. With isNeedLoadStatusView its
// content sits under the load-status view (loading, no data, error with retry); with
// isNeedTitleBar it keeps the title bar. getDecorViewDelegate drives both.
package com.fenvolin.jalbelor.base.ui.activity;

import androidx.fragment.app.FragmentActivity;

import com.fenvolin.lib.design.utils.page.PageOverlayLayout;

public class BaseActivity extends FragmentActivity {
    private PageOverlayLayout loadStatusView;
    private final DecorViewDelegate decorViewDelegate = new DecorViewDelegate();

    protected boolean isNeedTitleBar() {
        return false;
    }

    protected boolean isNeedLoadStatusView() {
        return false;
    }

    @Override
    public void setContentView(int layoutResID) {
        if (!isNeedTitleBar() && getActionBar() != null) {
            getActionBar().hide();
        }
        if (!isNeedLoadStatusView()) {
            super.setContentView(layoutResID);
            return;
        }
        loadStatusView = new PageOverlayLayout(this, layoutResID, this::onReload);
        super.setContentView(loadStatusView);
    }

    public DecorViewDelegate getDecorViewDelegate() {
        return decorViewDelegate;
    }

    /** The error view's retry. */
    public void onReload() {
        if (loadStatusView != null) {
            loadStatusView.hideError();
        }
    }

    /** The title bar and the load-status view of the page. */
    public class DecorViewDelegate {
        public void setTitle(String title) {
            BaseActivity.this.setTitle(title);
        }

        public void showLoadingDialog(boolean cancelable, boolean fullPage) {
            if (loadStatusView != null) {
                loadStatusView.showLoading();
            }
        }

        public void dismissLoadingDialog() {
            if (loadStatusView != null) {
                loadStatusView.hideLoading();
            }
        }

        public void showNoData(String message) {
            if (loadStatusView != null) {
                loadStatusView.showBlank(message);
            }
        }

        public void showError(boolean fullPage, boolean cancelable, String message) {
            if (loadStatusView != null) {
                loadStatusView.showError(message);
            }
        }
    }
}
