// Stand-in for the maker's design library: a small dialog with a spinner, shown while a request
// runs.
package com.fenvolin.lib.design.widget.dialog;

import android.content.Context;
import android.widget.ProgressBar;

public class LoadingDialog extends BaseDialog {
    public LoadingDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        setCancelable(false);
    }
}
