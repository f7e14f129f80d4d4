// Stand-in for the maker's design library: the default footer of a paged list: loading, a retry
// after a failure, or the end text.
package com.fenvolin.lib.design.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvolin.lib.design.utils.loader.page.ILoaderFooterView;
import com.fenvolin.lib.design.utils.loader.page.PageLoader;

public class PageLoadFooterView extends LinearLayout implements ILoaderFooterView {
    protected TextView tv_tips;
    private PageLoader pageLoader;
    private String endText = "没有更多了";

    public PageLoadFooterView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        tv_tips = new TextView(context);
        tv_tips.setTextColor(Color.GRAY);
        addView(tv_tips);
        setOnClickListener(v -> {
            if (pageLoader != null) {
                pageLoader.retry();
            }
        });
    }

    public void setEndText(String endText) {
        this.endText = endText;
    }

    @Override
    public void setPageLoader(PageLoader pageLoader) {
        this.pageLoader = pageLoader;
    }

    @Override
    public void onLoadingIdle() {
        tv_tips.setText("");
    }

    @Override
    public void onLoading() {
        tv_tips.setText("加载中…");
    }

    @Override
    public void onLoadingEnd() {
        tv_tips.setText(endText);
    }

    @Override
    public void onLoadingFail() {
        tv_tips.setText("加载失败，点击重试");
    }
}
