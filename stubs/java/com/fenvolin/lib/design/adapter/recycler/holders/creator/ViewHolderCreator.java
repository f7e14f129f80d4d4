// Stand-in for the maker's design library: picks a row holder class by view type.
package com.fenvolin.lib.design.adapter.recycler.holders.creator;

import com.fenvolin.lib.design.adapter.recycler.holders.ItemViewHolder;

public interface ViewHolderCreator<T> {
    Class<? extends ItemViewHolder<? extends T>> getItemViewHolder(int viewType);

    int getItemViewType(int position, T data);
}
