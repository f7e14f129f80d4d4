// Stand-in for the host app's base module: the Activity base that lays out a screen from its *_Secretary.
package com.fenvolin.jalbelor.base.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.fenvolin.jalbelor.base.util.MulDialogManager;
import com.fenvolin.lib.butterfork.BaseSecretary;
import com.fenvolin.lib.butterfork.annotation.ContentView;
import com.fenvolin.lib.design.utils.page.PageOverlayLayout;
import com.fenvolin.lib.log.Logger;

import butterknife.ButterKnife;

public class BaseCompatActivity extends FragmentActivity {
    protected Logger logger = Logger.getLogger(getClass());
    private final MulDialogManager mulDialogManager = new MulDialogManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContentView contentView = BaseSecretary.contentViewOf(this);
        if (contentView == null) {
            return;
        }
        if (contentView.overlay()) {
            setContentView(new PageOverlayLayout(this, contentView.value(), this::onReload));
        } else {
            setContentView(contentView.value());
        }
        if (contentView.title() != 0) {
            setTitle(contentView.title());
        }
        if (!contentView.appbar() && getActionBar() != null) {
            getActionBar().hide();
        }
        ButterKnife.bind(this);
    }

    /** The error overlay's retry. */
    public void onReload() {
    }

    public MulDialogManager getMulDialogManager() {
        return mulDialogManager;
    }
}
