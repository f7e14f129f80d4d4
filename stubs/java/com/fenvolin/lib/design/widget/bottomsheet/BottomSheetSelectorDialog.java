// Stand-in for the maker's design library: a bottom action sheet. A tap on an item passes the
// item's index to the listener as "which".
package com.fenvolin.lib.design.widget.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.lib.design.adapter.recycler.AbsAdapter;
import com.fenvolin.lib.design.adapter.recycler.holders.ItemViewHolder;

import java.util.List;

public class BottomSheetSelectorDialog extends Dialog {

    private BottomSheetSelectorDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private final BottomSheetSelectorDialog dialog;
        private final LinearLayout sheet;
        private DialogInterface.OnClickListener itemListener;
        private boolean dismissOnClick = true;

        public Builder(Context context) {
            this.context = context;
            dialog = new BottomSheetSelectorDialog(context);
            sheet = new LinearLayout(context);
            sheet.setOrientation(LinearLayout.VERTICAL);
            sheet.setBackgroundColor(Color.WHITE);
        }

        public Builder setItems(List<String> items) {
            for (int i = 0; i < items.size(); i++) {
                int which = i;
                addRow(items.get(i), v -> onItem(which));
            }
            return this;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public <T> Builder setItems(List<T> items, Class<? extends ItemViewHolder<T>> holderClass) {
            RecyclerView list = new RecyclerView(context);
            list.setLayoutManager(new LinearLayoutManager(context));
            AbsAdapter<T> adapter = new AbsAdapter<>(context, (Class) holderClass);
            adapter.getDataSet().addAll(items);
            adapter.setOnItemClickListener((position, item) -> {
                onItem(position);
                return false;
            });
            list.setAdapter(adapter);
            sheet.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            addRow(text, v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });
            return this;
        }

        public Builder setOnItemClickListener(DialogInterface.OnClickListener listener) {
            this.itemListener = listener;
            return this;
        }

        /** dismiss: whether a tap on an item closes the sheet. */
        public Builder setOnItemClickListener(DialogInterface.OnClickListener listener, boolean dismiss) {
            this.dismissOnClick = dismiss;
            return setOnItemClickListener(listener);
        }

        public BottomSheetSelectorDialog show() {
            dialog.setContentView(sheet);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.show();
            return dialog;
        }

        private void onItem(int which) {
            if (dismissOnClick) {
                dialog.dismiss();
            }
            if (itemListener != null) {
                itemListener.onClick(dialog, which);
            }
        }

        private void addRow(String text, View.OnClickListener onClick) {
            TextView row = new TextView(context);
            int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
            row.setGravity(Gravity.CENTER);
            row.setTextColor(Color.DKGRAY);
            row.setText(text);
            row.setOnClickListener(onClick);
            sheet.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
