package com.fenvolin.jalbelor.fellowship.view.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A group row; a tap on it is reported to the listener, which opens or closes the group.
 */
public class GroupViewHolder extends RecyclerView.ViewHolder {
    OnGroupClickListener listener;

    public GroupViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onGroupClick(getAdapterPosition());
            }
        });
    }

    public void setOnGroupClickListener(OnGroupClickListener listener) {
        this.listener = listener;
    }

    public interface OnGroupClickListener {
        void onGroupClick(int position);
    }
}
