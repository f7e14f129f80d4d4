/*
 * Attaches a ConditionItemHolder to its row layout by finding the title, icon and description
 * views by id and assigning them to the holder's fields; unbind reverses this.
 */
package com.fenvolin.jalbelor.fellowship.groupapply.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.fellowship.R;

public class ConditionItemHolder_ViewBinding implements Unbinder {

    private ConditionItemHolder target;

    public ConditionItemHolder_ViewBinding(ConditionItemHolder target, View source) {
        this.target = target;
        // Each lookup is required, so a layout missing any of the three ids fails here rather than
        // at bind time.
        target.conditionTitle = Utils.findRequiredViewAsType(source, R.id.tv_condition_title, "field 'conditionTitle'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.iv_condition_icon, "field 'icon'", ImageView.class);
        target.conditionDesc = Utils.findRequiredViewAsType(source, R.id.tv_condition_desc, "field 'conditionDesc'", TextView.class);
    }

    @Override
    public void unbind() {
        ConditionItemHolder target = this.target;
        // Unbinding twice throws, because the target reference is dropped on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.conditionTitle = null;
        target.icon = null;
        target.conditionDesc = null;
    }
}
