/*
 * A dialog that shows a title and a four-column grid of share items supplied by the subclass, plus
 * a cancel button. The subclass implements the three abstract methods. onCreateView calls getTitle
 * and getShareItems each time the view is created, so the items stay fixed for the life of that
 * view. A tapped item goes to onItemClick, and nothing here dismisses the dialog after the tap.
 * ItemHolder binds each item's icon resource and title into its cell.
 */
package com.fenvolin.jalbelor.fellowship.view.share;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.lib.design.adapter.recycler.AbsAdapter;
import com.fenvolin.lib.design.adapter.recycler.holders.ItemViewHolder;

import java.util.List;

/**
 * A share sheet: a title over a grid of the subclass's items and a cancel button; a tap on an item
 * goes to onItemClick.
 */
public abstract class ShareProvider extends DialogFragment {

    public abstract List<ShareItem2> getShareItems();

    public abstract String getTitle();

    public abstract void onItemClick(ShareItem2 shareItem);

    /**
     * The tag is the runtime class's simple name, so different subclasses get different tags while
     * two instances of one subclass share a tag.
     */
    public void show(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fs_hs_dialog, container, false);
        ((TextView) view.findViewById(R.id.hs_item1_tille)).setText(getTitle());
        RecyclerView items = view.findViewById(R.id.hs_item1_recyclerview);
        // Four cells per row: for example, five items fill one row and leave three empty cells on
        // the second.
        items.setLayoutManager(new GridLayoutManager(getContext(), 4));
        AbsAdapter<ShareItem2> adapter = new AbsAdapter<>(getContext(), ItemHolder.class);
        // The items are added to the adapter's data set once, so later changes to what
        // getShareItems returns do not show until the view is created again.
        adapter.getDataSet().addAll(getShareItems());
        adapter.setOnItemClickListener((position, item) -> {
            onItemClick(item);
            return false;
        });
        items.setAdapter(adapter);
        view.findViewById(R.id.hs_cancel).setOnClickListener(v -> dismiss());
        return view;
    }

    public static class ItemHolder extends ItemViewHolder<ShareItem2> {
        public ItemHolder(Context context, RecyclerView parent) {
            super(context, parent, R.layout.fs_hs_item_view);
        }

        /**
         * Both views are looked up on every bind, and each bind overwrites the icon and the title,
         * so a recycled cell keeps nothing from its previous item.
         */
        @Override
        protected void onBindViewHolder(int position, ShareItem2 item) {
            ((ImageView) itemView.findViewById(R.id.hs_item_icon)).setImageResource(item.iconRes);
            ((TextView) itemView.findViewById(R.id.hs_item_name)).setText(item.title);
        }
    }
}
