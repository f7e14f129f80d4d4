/*
 * The adapter sets the listener when it creates the holder and sets getCheckable's state on each
 * bind. The position passed to onItemCheck must be the row's adapter position, which the adapter
 * maps back to a group and a child.
 */
package com.fenvolin.jalbelor.fellowship.view.expandablerecyclerview.viewholders;

import android.view.View;
import android.widget.Checkable;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A child row with a checkable view; the subclass reports a check through listener.
 */
public abstract class CheckableChildViewHolder extends RecyclerView.ViewHolder {
    protected OnChildCheckListener listener;

    public CheckableChildViewHolder(View itemView) {
        super(itemView);
    }

    public abstract Checkable getCheckable();

    public void setOnChildCheckListener(OnChildCheckListener listener) {
        this.listener = listener;
    }

    public interface OnChildCheckListener {
        void onItemCheck(View view, boolean checked, int position);
    }
}
