// Stand-in for the maker's design library: a data row of an AbsAdapter. It inflates its layout and
// binds ButterKnife in the constructor; onViewCreated runs once the adapter has it. A tap on the row
// goes to onItemClick.
package com.fenvolin.lib.design.adapter.recycler.holders;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.lib.design.adapter.recycler.AbsAdapter;

import java.util.List;

import butterknife.ButterKnife;

public abstract class ItemViewHolder<T> extends RecyclerView.ViewHolder {
    private final Context context;
    private AbsAdapter<T> adapter;
    private int dataPosition;
    private T data;

    protected ItemViewHolder(Context context, RecyclerView parent, int layout) {
        super(LayoutInflater.from(context).inflate(layout, parent, false));
        this.context = context;
        itemView.setOnClickListener(v -> {
            onItemClick(dataPosition, data);
            if (adapter.getOnItemClickListener() != null) {
                adapter.getOnItemClickListener().onItemClick(dataPosition, data);
            }
        });
        ButterKnife.bind(this, itemView);
    }

    /** Called by AbsAdapter once it has created the holder. */
    public final void dispatchViewCreated() {
        onViewCreated(itemView);
    }

    protected void onViewCreated(View itemView) {
    }

    protected void onBindViewHolder(int position, T data) {
    }

    protected void onItemClick(int position, T data) {
    }

    /** Called by AbsAdapter with the data index. */
    public void bind(AbsAdapter<T> adapter, int position, T data) {
        this.adapter = adapter;
        this.dataPosition = position;
        this.data = data;
        onBindViewHolder(position, data);
    }

    public Context getContext() {
        return context;
    }

    public List<T> getDataSet() {
        return adapter.getDataSet();
    }

    public void sendMessage(String key) {
        sendMessage(key, new Bundle());
    }

    /** Hands key, this row's data index, data and extra to the adapter's MessageHandler. */
    public void sendMessage(String key, Bundle extra) {
        if (adapter.getMessageHandler() != null) {
            adapter.getMessageHandler().handlerMessage(key, dataPosition, data, extra);
        }
    }
}
