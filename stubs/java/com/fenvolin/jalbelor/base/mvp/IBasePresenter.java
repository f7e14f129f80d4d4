// Stand-in for the host app's base module: what a viewer calls on its presenter.
package com.fenvolin.jalbelor.base.mvp;

import android.content.Intent;

import com.fenvolin.lib.mvp.itfc.IViewer;

public interface IBasePresenter {
    <T extends IViewer> void onAttachViewer(T viewer);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
