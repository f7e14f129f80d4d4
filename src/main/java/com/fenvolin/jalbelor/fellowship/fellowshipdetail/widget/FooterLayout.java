/*
 * Wraps a page-loading footer view, forwards each loader state to it and decides the footer's
 * visibility itself. Most states make the footer visible before forwarding, because an earlier
 * load end may have hidden it. On load end it reads the adapter's rows and hides the footer when,
 * after the first sort entry is dropped, only one row is left, or two rows whose second is a group
 * wrapper. hideFooter lets callers hide it directly.
 */
package com.fenvolin.jalbelor.fellowship.fellowshipdetail.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.fenvolin.lib.design.adapter.recycler.AbsAdapter;
import com.fenvolin.lib.design.utils.loader.page.ILoaderFooterView;
import com.fenvolin.lib.design.utils.loader.page.PageLoader;
import com.fenvolin.lib.design.widget.PageLoadFooterView;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.model.FellowShipGroupWrapper;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.model.FellowShipSort;

import java.util.ArrayList;
import java.util.List;

public class FooterLayout extends LinearLayout implements ILoaderFooterView {

    private PageLoadFooterView footerView;
    private final AbsAdapter adapter;

    /**
     * The adapter is kept so onLoadingEnd can read the current rows; the footer fills the width
     * and wraps its height.
     */
    public FooterLayout(Context context, AbsAdapter adapter) {
        super(context);
        this.adapter = adapter;
        footerView = new PageLoadFooterView(context);
        footerView.setEndText("已经到底了哦");
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        footerView.setLayoutParams(layoutParams);
        addView(footerView);
    }

    @Override
    public void onLoadingPrepare() {
        footerView.onLoadingPrepare();
    }

    @Override
    public void setPageLoader(PageLoader pageLoader) {
        footerView.setPageLoader(pageLoader);
    }

    @Override
    public void onLoadingIdle() {
        footerView.setVisibility(View.VISIBLE);
        footerView.onLoadingIdle();
    }

    @Override
    public void onLoading() {
        footerView.setVisibility(View.VISIBLE);
        footerView.onLoading();
    }

    @Override
    public void onLoadingEnd() {
        footerView.onLoadingEnd();
        // The rows are copied into a new list, so removing the sort entry below leaves the
        // adapter's own data unchanged.
        List dataSet = adapter.getDataSet();
        //不要在多处修改footerView的显示隐藏，太麻烦。在这里判断。如果只有默认列表的分组，则全部隐藏。
        List list = null;
        if (dataSet == null) {
            footerView.setVisibility(View.GONE);
            return;
        } else {
            list = new ArrayList();
            list.addAll(dataSet);
        }
        /**
         * 去掉第一条分组名称数据
         */
        int removePosition = -1;
        // Only the first FellowShipSort entry is dropped; any later ones stay and count toward the
        // size check.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof FellowShipSort) {
                //找到了
                removePosition = i;
                break;
            }
        }
        if (removePosition != -1) {
            list.remove(removePosition);
        }

        /**
         * 只剩一条数据，或第二条数据是FellowShipGroupWrapper时，隐藏footerView
         */
        if (list.size() == 1 || (list.size() == 2&&list.get(1) instanceof FellowShipGroupWrapper)) {
            // Example: [sort, A] becomes [A], size 1, hidden; [sort, A, wrapper] becomes [A,
            // wrapper], hidden; [A, B, C] stays visible.
            footerView.setVisibility(View.GONE);
        } else {
            footerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadingFail() {
        footerView.setVisibility(View.VISIBLE);
        footerView.onLoadingFail();
    }

    /**
     * 隐藏底部加载视图
     */
    public void hideFooter(){
        if (footerView != null){
            footerView.setVisibility(View.GONE);
        }
    }
}
