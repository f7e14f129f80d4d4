/*
 * Wires a ConditionHeader to its layout: the constructor finds the icon and text views by id and
 * stores them in the holder's fields, and unbind clears them again.
 */
package com.fenvolin.jalbelor.fellowship.groupapply.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.fellowship.R;

public class ConditionHeader_ViewBinding implements Unbinder {

    private ConditionHeader target;

    public ConditionHeader_ViewBinding(ConditionHeader target, View source) {
        this.target = target;

        target.icon = Utils.findRequiredViewAsType(source, R.id.iv_condition_header_icon, "field 'icon'", ImageView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.tv_condition_header_text, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind() {
        ConditionHeader target = this.target;
        // A second unbind throws, since the first one drops the target. Clearing the fields stops
        // the holder from referencing the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.textView = null;
    }
}
