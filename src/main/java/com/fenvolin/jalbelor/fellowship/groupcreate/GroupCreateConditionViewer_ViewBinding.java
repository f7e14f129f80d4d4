/*
 * Connects GroupCreateConditionViewer to its layout. The constructor finds the list and the create
 * button and routes button clicks to gotoGroupInfoPage; unbind clears the fields and detaches that
 * click listener.
 */
package com.fenvolin.jalbelor.fellowship.groupcreate;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.fellowship.R;

public class GroupCreateConditionViewer_ViewBinding implements Unbinder {

    private GroupCreateConditionViewer target;

    private View btnCreateView;

    public GroupCreateConditionViewer_ViewBinding(final GroupCreateConditionViewer viewer, View source) {
        this.target = viewer;
        viewer.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_group_create_condition_list, "field 'mRecyclerView'", RecyclerView.class);
        // One lookup serves both the button field and the click handler, and the view is kept so
        // unbind can remove the listener.
        View view = Utils.findRequiredView(source, R.id.btn_group_create_condition_create, "field 'btnCreateGroup' and method 'gotoGroupInfoPage'");
        viewer.btnCreateGroup = Utils.castView(view, R.id.btn_group_create_condition_create, "field 'btnCreateGroup'", Button.class);
        this.btnCreateView = view;
        // A debouncing listener drops rapid repeat taps, so a double tap does not open the group
        // info page twice.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                viewer.gotoGroupInfoPage();
            }
        });
    }

    @Override
    public void unbind() {
        GroupCreateConditionViewer target = this.target;
        // A second unbind throws, since the first one clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.btnCreateGroup = null;

        this.btnCreateView.setOnClickListener(null);
        this.btnCreateView = null;
    }
}
