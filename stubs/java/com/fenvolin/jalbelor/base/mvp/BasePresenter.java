// Stand-in for the host app's base module: a presenter holding its viewer and the viewer's
// arguments, forwarding the page helpers to the viewer.
package com.fenvolin.jalbelor.base.mvp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fenvolin.jalbelor.network.api.IRequestError;
import com.fenvolin.lib.mvp.itfc.IViewer;

public abstract class BasePresenter<V extends IBaseViewer> implements IBasePresenter {
    private V viewer;

    @Override
    @SuppressWarnings("unchecked")
    public <T extends IViewer> void onAttachViewer(T viewer) {
        this.viewer = (V) viewer;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public V getViewer() {
        return viewer;
    }

    public Bundle getArguments() {
        return viewer.getArguments();
    }

    public Context getContext() {
        return viewer.getContext();
    }

    public void showLoading() {
        viewer.showLoading();
    }

    public void showLoading(String text, boolean cancelable, boolean fullPage) {
        viewer.showLoading(text, cancelable, fullPage);
    }

    public void hideLoading() {
        viewer.hideLoading();
    }

    public void showError(int resId) {
        viewer.showError(getContext().getString(resId));
    }

    public void showError(String message) {
        viewer.showError(message);
    }

    public void showBlank() {
        viewer.showBlank();
    }

    public void showToast(String text) {
        viewer.showToast(text);
    }

    public void showToast(IRequestError error) {
        viewer.showToast(error == null ? "" : error.getDescription());
    }
}
