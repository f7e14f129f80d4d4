// Stand-in for the maker's design library: a header or footer row of an AbsAdapter. It inflates
// its layout and binds ButterKnife in the constructor; onViewCreated runs when an adapter first
// shows it.
package com.fenvolin.lib.design.adapter.recycler.holders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class AttachmentViewHolder extends RecyclerView.ViewHolder {
    private final Context context;
    private boolean created;

    public AttachmentViewHolder(Context context, RecyclerView parent, int layout) {
        super(LayoutInflater.from(context).inflate(layout, parent, false));
        this.context = context;
        setIsRecyclable(false);
        ButterKnife.bind(this, itemView);
    }

    /** Wraps a view built in code, such as a page loader's footer. */
    public AttachmentViewHolder(View view) {
        super(view);
        this.context = view.getContext();
        setIsRecyclable(false);
    }

    /** Called by AbsAdapter when it first shows the holder. */
    public final void dispatchViewCreated() {
        if (!created) {
            created = true;
            onViewCreated(itemView);
        }
    }

    protected void onViewCreated(View itemView) {
    }

    public void onBindViewHolder(int position) {
    }

    public Context getContext() {
        return context;
    }
}
