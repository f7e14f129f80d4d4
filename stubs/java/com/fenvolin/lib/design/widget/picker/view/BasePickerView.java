// Stand-in for the maker's design library: the base of the wheel pickers, shown as a dialog with
// the subclass's layout.
package com.fenvolin.lib.design.widget.picker.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class BasePickerView {
    private final Dialog dialog;

    public BasePickerView(Context context, int layoutRes) {
        dialog = new Dialog(context);
        dialog.setContentView(layoutRes);
    }

    protected <T extends View> T findViewById(int id) {
        return dialog.findViewById(id);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
