// Stand-in for the maker's design library: an alert with a message and two buttons.
package com.fenvolin.lib.design.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class TextAlertDialog extends AlertDialog {

    private TextAlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private final TextAlertDialog dialog;

        public Builder(Context context) {
            this.context = context;
            this.dialog = new TextAlertDialog(context);
        }

        public Builder setMessage(String message) {
            dialog.setMessage(message);
            return this;
        }

        public Builder setMessage(int resId) {
            return setMessage(context.getString(resId));
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_POSITIVE, text, listener);
            return this;
        }

        public Builder setPositiveButton(int resId, DialogInterface.OnClickListener listener) {
            return setPositiveButton(context.getString(resId), listener);
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_NEGATIVE, text, listener);
            return this;
        }

        public Builder setNegativeButton(int resId, DialogInterface.OnClickListener listener) {
            return setNegativeButton(context.getString(resId), listener);
        }

        public TextAlertDialog create() {
            return dialog;
        }

        public TextAlertDialog show() {
            dialog.show();
            return dialog;
        }
    }
}
