// Stand-in for the host app's base module: what a presenter may ask of its viewer.
package com.fenvolin.jalbelor.base.mvp;

import android.content.Context;
import android.os.Bundle;

import com.fenvolin.lib.mvp.itfc.IViewer;

public interface IBaseViewer extends IViewer {
    Context getContext();

    Bundle getArguments();

    void showLoading();

    void showLoading(String text, boolean cancelable, boolean fullPage);

    void hideLoading();

    void showError(String message);

    void showBlank();

    void showToast(String text);
}
