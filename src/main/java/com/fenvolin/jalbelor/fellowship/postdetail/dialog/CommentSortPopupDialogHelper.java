/*
 * Shows a non-focusable popup that lists comment sort options vertically and reports the tapped
 * option. The constructor inflates and binds the list and attaches an adapter whose rows are
 * SortHolder instances. Item clicks go to the listener, and then the popup is dismissed. show
 * builds the popup once and flags the option whose name matches the current selection on the
 * shared sort objects. It then reloads the adapter from them and anchors the popup; the holder
 * greys the flagged row.
 */
package com.fenvolin.jalbelor.fellowship.postdetail.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvolin.lib.design.adapter.recycler.AbsAdapter;
import com.fenvolin.lib.design.adapter.recycler.holders.ItemViewHolder;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.postdetail.model.CommentResult;
import com.fenvolin.jalbelor.fellowship.view.popupwindow.PopupWindowFactory;

import java.util.List;

public class CommentSortPopupDialogHelper {
    private PopupWindowFactory.PopupWindowBuilder popupBuilder;
    private PopupWindowFactory popupWindow;
    /**
     * The caller's list is kept by reference, so markSelected changes the select flags on the
     * caller's own objects.
     */
    private List<CommentResult.DataInfo.Sort> sorts;
    private AbsAdapter<CommentResult.DataInfo.Sort> adapter;
    private Activity activity;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    private SortSelectListener listener;

    public CommentSortPopupDialogHelper(Activity activity, List<CommentResult.DataInfo.Sort> sorts,SortSelectListener listener) {
        this.activity = activity;
        this.sorts = sorts;
        this.listener = listener;
        View view = LayoutInflater.from(activity).inflate(R.layout.fs_comment_sort_popup_layout,null,false);
        // Binding must come before the recycler view is used below, since it fills recyclerView
        // from the inflated layout.
        ButterKnife.bind(this,view);
        popupBuilder = new PopupWindowFactory.PopupWindowBuilder(this.activity).setContentView(view);
        adapter = new AbsAdapter<>(this.activity,SortHolder.class);

        LinearLayoutManager llm = new LinearLayoutManager(this.activity);

        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new AbsAdapter.OnItemClickListener<CommentResult.DataInfo.Sort>() {
            @Override
            public boolean onItemClick(int index, CommentResult.DataInfo.Sort sort) {
                return selectSort(index,sort);
            }

            public boolean selectSort(int index, CommentResult.DataInfo.Sort item) {
                // Called with the tapped Sort; the index is not used.
                if (listener != null) {
                    listener.onSortSelected(item);
                }

                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
    }

    public void show(boolean isTopLeft,View anchor,CommentResult.DataInfo.Sort select) {
        if (this.popupWindow == null && popupBuilder != null) {
            this.popupWindow = popupBuilder.setFocusable(false).build();
        }

        // When sorts or select is null, the adapter keeps whatever it showed last time, which on
        // the first call may be nothing.
        if (sorts != null && select != null) {
            // Clearing before adding stops repeated shows from duplicating rows.
            adapter.getDataSet().clear();
            markSelected(select);
            adapter.getDataSet().addAll(sorts);
            adapter.notifyDataSetChanged();
        }

        if (isTopLeft) {
            this.popupWindow.showAtAnchor(anchor, 2,1);
        } else {
            this.popupWindow.showAtAnchor(anchor, 1,1);
        }
    }

    /**
     * Matches by name. With options Hot and New and a select named New, only New gets true, and
     * every option with an equal name is flagged. sorts and each name must be non-null, or this
     * throws.
     */
    public void markSelected(CommentResult.DataInfo.Sort select) {

        for (CommentResult.DataInfo.Sort sort : sorts) {
            if (sort.getName().equals(select.getName())) {
                sort.setSelect(true);
            } else {
                sort.setSelect(false);
            }
        }
    }

    public interface SortSelectListener {
        void onSortSelected(CommentResult.DataInfo.Sort sort);
    }

    public static class SortHolder extends ItemViewHolder<CommentResult.DataInfo.Sort> {
        @BindView(R.id.sort_name)
        TextView sort_name;
        @BindView(R.id.item_root)
        View item_root;

        public SortHolder(Context context, RecyclerView parent) {
            super(context, parent, R.layout.fs_comment_sort_item);
        }

        @Override
        protected void onBindViewHolder(int position, CommentResult.DataInfo.Sort sort) {
            sort_name.setText(sort.getName());
            // Both branches set both the selected state and the background, because a recycled
            // holder keeps the previous row's values.
            if (sort.isSelect()) {
                sort_name.setSelected(true);
                item_root.setBackgroundColor(Color.parseColor("#EEEEEE"));
            } else {
                item_root.setBackgroundColor(Color.parseColor("#ffffff"));
                sort_name.setSelected(false);
            }
        }
    }
}
