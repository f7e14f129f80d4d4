/*
 * Binds ChattingApplyViewer's recycler view and apply button from a root view and sends button
 * clicks to applyForGroupChatting through a debouncing listener. unbind nulls those fields and
 * detaches the listener, and it works only once per binding.
 */
package com.fenvolin.jalbelor.fellowship.groupapply;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.fellowship.R;

public class ChattingApplyViewer_ViewBinding implements Unbinder {
    private ChattingApplyViewer target;

    private View btnApplyView;

    public ChattingApplyViewer_ViewBinding(final ChattingApplyViewer viewer, View view) {
        this.target = viewer;

        viewer.mRecyclerView = Utils.findRequiredViewAsType(view,
                R.id.rv_chat_apply_condition, "field 'mRecyclerView'",
                RecyclerView.class);

        // The button view is kept in a field so unbind can remove its click listener.
        View view1 = Utils.findRequiredView(view,
                R.id.btn_chat_apply, "field 'mBtnApply' and method 'applyForGroupChatting'");
        viewer.mBtnApply = Utils.castView(view1,
                R.id.btn_chat_apply, "field 'mBtnApply'", Button.class);
        this.btnApplyView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                viewer.applyForGroupChatting();
            }
        });
    }

    @Override
    public void unbind() {
        ChattingApplyViewer target = this.target;

        // A second unbind throws IllegalStateException, because the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mRecyclerView = null;
        target.mBtnApply = null;

        this.btnApplyView.setOnClickListener(null);
        this.btnApplyView = null;
    }
}
