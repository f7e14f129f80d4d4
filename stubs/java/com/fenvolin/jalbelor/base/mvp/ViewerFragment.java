// Stand-in for the host app's base module: a contract's viewer. It lays itself out from its
// *_Secretary (with the page overlay), binds ButterKnife, and takes a new presenter from its
// Flyer_<Viewer>, attached before the view is created.
package com.fenvolin.jalbelor.base.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.fenvolin.android.lib.wdutils.WDToastUtils;
import com.fenvolin.jalbelor.network.api.IRequestError;
import com.fenvolin.lib.butterfork.BaseSecretary;
import com.fenvolin.lib.butterfork.annotation.ContentView;
import com.fenvolin.lib.design.utils.page.PageOverlayLayout;
import com.fenvolin.lib.log.Logger;
import com.fenvolin.lib.mvp.itfc.IViewerFlyer;

import butterknife.ButterKnife;

public abstract class ViewerFragment<P extends IBasePresenter> extends Fragment implements IBaseViewer {
    protected Logger logger = Logger.getLogger(getClass());
    private P presenter;
    private PageOverlayLayout overlay;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Class<?> flyer = Class.forName(getClass().getPackage().getName() + ".Flyer_" + getClass().getSimpleName());
            presenter = ((IViewerFlyer<P>) flyer.getConstructor().newInstance()).getPresenter();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
        presenter.onAttachViewer(this);
    }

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
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    public P getPresenter() {
        return presenter;
    }

    public PageOverlayLayout getPageOverlayLayout() {
        return overlay;
    }

    /** The error overlay's retry. */
    public void onReload() {
        if (overlay != null) {
            overlay.hideError();
        }
    }

    /** A message for the page, handed on by its Activity. */
    public void handleMessage(Intent message) {
    }

    public void setTitle(String title) {
        requireActivity().setTitle(title);
    }

    public void finish() {
        requireActivity().finish();
    }

    @Override
    public void showLoading() {
        if (overlay != null) {
            overlay.showLoading();
        }
    }

    @Override
    public void showLoading(String text, boolean cancelable, boolean fullPage) {
        showLoading();
    }

    @Override
    public void hideLoading() {
        if (overlay != null) {
            overlay.hideLoading();
        }
    }

    @Override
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

    @Override
    public void showBlank() {
        if (overlay != null) {
            overlay.showBlank(null);
        }
    }

    @Override
    public void showToast(String text) {
        WDToastUtils.show(requireContext(), text);
    }
}
