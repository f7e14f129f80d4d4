// Stand-in for the host app's share module: a bottom share sheet of channel rows with a cancel button.
package com.fenvolin.jalbelor.share.widget.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvolin.jalbelor.share.api.IShareService;
import com.fenvolin.jalbelor.share.model.ShareItem;
import com.fenvolin.jalbelor.share.widget.ShareLayout;

import java.util.List;

public class BottomSheetShareDialog extends Dialog {

    private BottomSheetShareDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private final BottomSheetShareDialog dialog;
        private final LinearLayout sheet;

        public Builder(Context context, String scene) {
            this.context = context;
            dialog = new BottomSheetShareDialog(context);
            sheet = new LinearLayout(context);
            sheet.setOrientation(LinearLayout.VERTICAL);
            sheet.setBackgroundColor(Color.WHITE);
        }

        public Builder addItemView(ShareLayoutItemView itemView) {
            ShareLayout layout = new ShareLayout(context);
            layout.setTitle(itemView.title);
            layout.setLayoutFormation(itemView.layoutFormation);
            layout.addShareItems(itemView.items);
            layout.setOnShareItemClickListener((shareLayout, position, item, service) ->
                    itemView.onItemClick(dialog, shareLayout, position, item, service));
            sheet.addView(layout);
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            TextView cancel = new TextView(context);
            int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
            cancel.setPadding(padding, padding, padding, padding);
            cancel.setGravity(Gravity.CENTER);
            cancel.setText(text);
            cancel.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });
            sheet.addView(cancel);
            return this;
        }

        public BottomSheetShareDialog create() {
            dialog.setContentView(sheet);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return dialog;
        }
    }

    /** One titled row of channels; the owner shares in onItemClick. */
    public static class ShareLayoutItemView {
        private final String title;
        private final int layoutFormation;
        private final List<ShareItem> items;

        public ShareLayoutItemView(String scene, String title, int layoutFormation, List<ShareItem> items) {
            this.title = title;
            this.layoutFormation = layoutFormation;
            this.items = items;
        }

        public void onItemClick(BottomSheetShareDialog dialog, ShareLayout shareLayout, int position, ShareItem item,
                IShareService shareService) {
        }
    }
}
