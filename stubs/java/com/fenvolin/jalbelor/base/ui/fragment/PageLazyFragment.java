// Stand-in for the host app's base module: a Fragment laid out from its *_Secretary, with
// visibility hooks and lazy creation.
package com.fenvolin.jalbelor.base.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.fenvolin.jalbelor.base.util.MulDialogManager;
import com.fenvolin.jalbelor.network.api.IRequestError;
import com.fenvolin.lib.butterfork.BaseSecretary;
import com.fenvolin.lib.butterfork.annotation.ContentView;
import com.fenvolin.lib.design.utils.page.PageOverlayLayout;
import com.jalnelix.android.lib.ut.IPageAlias;

import butterknife.ButterKnife;

public class PageLazyFragment extends Fragment {
    private final MulDialogManager mulDialogManager = new MulDialogManager();
    private PageOverlayLayout overlay;
    private boolean created;
    private boolean visible;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ContentView contentView = BaseSecretary.contentViewOf(this);
        if (!contentView.overlay()) {
            return inflater.inflate(contentView.value(), container, false);
        }
        overlay = new PageOverlayLayout(requireContext(), contentView.value(), this::onReload);
        return overlay;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        if (!isLazyLoading()) {
            created = true;
            onViewCreatedLazy(view, savedInstanceState);
        }
    }

    /** The page's setup: at once, or at its first visible moment when isLazyLoading(). */
    public void onViewCreatedLazy(View view, Bundle savedInstanceState) {
    }

    public boolean isLazyLoading() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility();
    }

    private void updateVisibility() {
        boolean now = isResumed() && getUserVisibleHint();
        if (now == visible) {
            return;
        }
        visible = now;
        if (now) {
            if (!created && getView() != null) {
                created = true;
                onViewCreatedLazy(getView(), null);
            }
            onUserVisibleHint();
        } else {
            onUserInvisibleHint();
        }
    }

    public void onUserVisibleHint() {
    }

    public void onUserInvisibleHint() {
    }

    /** The host's double tap on its bottom tab. */
    public void onTabDoubleClick() {
    }

    /** The error overlay's retry. */
    public void onReload() {
        if (overlay != null) {
            overlay.hideError();
        }
    }

    public void showLoading(String text, boolean cancelable, boolean fullPage) {
        if (overlay != null) {
            overlay.showLoading();
        }
    }

    public void hideLoading() {
        if (overlay != null) {
            overlay.hideLoading();
        }
    }

    public void showError(IRequestError error) {
        if (overlay != null) {
            overlay.showError(error == null ? "" : error.getDescription());
        }
    }

    public void showError(int resId) {
        if (overlay != null) {
            overlay.showError(getString(resId));
        }
    }

    public MulDialogManager getMulDialogManager() {
        return mulDialogManager;
    }

    public String getCurPageAlias() {
        return this instanceof IPageAlias ? ((IPageAlias) this).spm() : getClass().getSimpleName();
    }
}
