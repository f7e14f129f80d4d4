// Stand-in for the maker's design library: the list adapter. Rows are the headers, then the data
// rows built from a holder class (or from a creator by view type), then the footers. Holders see
// the data index as their position.
package com.fenvolin.lib.design.adapter.recycler;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.lib.design.adapter.recycler.holders.AttachmentViewHolder;
import com.fenvolin.lib.design.adapter.recycler.holders.ItemViewHolder;
import com.fenvolin.lib.design.adapter.recycler.holders.creator.ViewHolderCreator;

import java.util.ArrayList;
import java.util.List;

public class AbsAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int HEADER_TYPE = 0x40000000;
    private static final int FOOTER_TYPE = 0x50000000;

    private final Context context;
    private final Class<? extends ItemViewHolder> holderClass;
    private final ViewHolderCreator<T> creator;
    private final ArrayList<T> dataSet = new ArrayList<>();
    private final Attachment attachment = new Attachment();
    private MessageHandler<T> messageHandler;
    private OnItemClickListener<T> onItemClickListener;

    public AbsAdapter(Context context, Class<? extends ItemViewHolder> holderClass) {
        this.context = context;
        this.holderClass = holderClass;
        this.creator = null;
    }

    public AbsAdapter(Context context, ViewHolderCreator<T> creator) {
        this.context = context;
        this.holderClass = null;
        this.creator = creator;
    }

    public List<T> getDataSet() {
        return dataSet;
    }

    public T getData(int index) {
        return dataSet.get(index);
    }

    public int getDataCount() {
        return dataSet.size();
    }

    public Attachment getAttachment() {
        return attachment;
    }

    public MessageHandler<T> getMessageHandler() {
        return messageHandler;
    }

    public void setMessageHandler(MessageHandler<T> messageHandler) {
        this.messageHandler = messageHandler;
    }

    public OnItemClickListener<T> getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return attachment.headers.size() + dataSet.size() + attachment.footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        int index = position - attachment.headers.size();
        if (index < 0) {
            return HEADER_TYPE + position;
        }
        if (index >= dataSet.size()) {
            return FOOTER_TYPE + index - dataSet.size();
        }
        return creator == null ? 0 : creator.getItemViewType(index, dataSet.get(index));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= HEADER_TYPE) {
            AttachmentViewHolder holder = viewType >= FOOTER_TYPE ? attachment.footers.get(viewType - FOOTER_TYPE)
                    : attachment.headers.get(viewType - HEADER_TYPE);
            holder.dispatchViewCreated();
            return holder;
        }
        Class<?> type = creator == null ? holderClass : creator.getItemViewHolder(viewType);
        try {
            ItemViewHolder<?> holder = (ItemViewHolder<?>) type.getConstructor(Context.class, RecyclerView.class)
                    .newInstance(context, (RecyclerView) parent);
            holder.dispatchViewCreated();
            return holder;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + type, e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AttachmentViewHolder) {
            ((AttachmentViewHolder) holder).onBindViewHolder(position);
            return;
        }
        int index = position - attachment.headers.size();
        ((ItemViewHolder<T>) holder).bind(this, index, dataSet.get(index));
    }

    public interface MessageHandler<T> {
        void handlerMessage(String key, int position, T item, Bundle extra);
    }

    public interface OnItemClickListener<T> {
        boolean onItemClick(int position, T item);
    }

    /** The adapter's headers and footers. */
    public class Attachment {
        private final List<AttachmentViewHolder> headers = new ArrayList<>();
        private final List<AttachmentViewHolder> footers = new ArrayList<>();

        public void addHeader(AttachmentViewHolder header) {
            headers.add(header);
            notifyDataSetChanged();
        }

        public void addFooter(AttachmentViewHolder footer) {
            footers.add(footer);
            notifyDataSetChanged();
        }

        public void removeHeader(AttachmentViewHolder header) {
            headers.remove(header);
            notifyDataSetChanged();
        }

        public void removeFooter(AttachmentViewHolder footer) {
            footers.remove(footer);
            notifyDataSetChanged();
        }

        public AttachmentViewHolder getHeader(int index) {
            return headers.get(index);
        }

        public AttachmentViewHolder getFooter(int index) {
            return footers.get(index);
        }

        public int getHeaderCount() {
            return headers.size();
        }

        public int getFooterCount() {
            return footers.size();
        }
    }
}
