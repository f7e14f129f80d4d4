// Stand-in for the host app's share module: a row of share channels that scrolls sideways; a tap hands the channel and
// the share service to the listener.
package com.fenvolin.jalbelor.share.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvolin.jalbelor.share.api.IShareService;
import com.fenvolin.jalbelor.share.model.ShareItem;
import com.qualator.framework.Framework;

import java.util.List;

public class ShareLayout extends LinearLayout {
    private final TextView titleView;
    private final LinearLayout items;
    private OnShareItemClickListener listener;

    public ShareLayout(Context context) {
        this(context, null);
    }

    public ShareLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView);
        items = new LinearLayout(context);
        HorizontalScrollView row = new HorizontalScrollView(context);
        row.addView(items);
        addView(row);
    }

    public void setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(title == null || title.isEmpty() ? GONE : VISIBLE);
    }

    /** 1: one row. */
    public void setLayoutFormation(int formation) {
        items.setOrientation(HORIZONTAL);
    }

    public void addShareItems(List<ShareItem> shareItems) {
        for (ShareItem item : shareItems) {
            int position = items.getChildCount();
            TextView view = new TextView(getContext());
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            view.setPadding(padding, padding, padding, padding);
            view.setTextColor(Color.DKGRAY);
            view.setText(item.getTitle());
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(this, position, item, (IShareService) Framework.service("share_service"));
                }
            });
            items.addView(view);
        }
    }

    public void setOnShareItemClickListener(OnShareItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnShareItemClickListener {
        void onItemClick(ShareLayout shareLayout, int position, ShareItem item, IShareService service);
    }
}
