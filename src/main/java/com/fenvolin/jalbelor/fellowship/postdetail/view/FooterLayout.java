/*
 * Serves as the page loader's footer by wrapping a PageLoadFooterView that fills the width and is
 * centred, and passes each loading state on to it. The inner view is shown while idle, loading or
 * failed, and hidden once loading has ended.
 */
package com.fenvolin.jalbelor.fellowship.postdetail.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.fenvolin.lib.design.utils.loader.page.ILoaderFooterView;
import com.fenvolin.lib.design.utils.loader.page.PageLoader;
import com.fenvolin.lib.design.widget.PageLoadFooterView;

public class FooterLayout extends LinearLayout implements ILoaderFooterView {
    private PageLoadFooterView footerView;
    public FooterLayout(Context context) {
        super(context);
        footerView = new PageLoadFooterView(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        layoutParams.gravity= Gravity.CENTER;
        footerView.setLayoutParams(layoutParams);
        addView(footerView);
    }

    @Override
    public void setPageLoader(PageLoader pageLoader) {
        footerView.setPageLoader(pageLoader);
    }

    @Override
    public void onLoadingIdle() {
        footerView.setVisibility(VISIBLE);
        footerView.onLoadingIdle();
    }

    @Override
    public void onLoading() {
        footerView.setVisibility(VISIBLE);
        footerView.onLoading();

    }

    @Override
    public void onLoadingEnd() {
        // The end state is passed on first and the view is hidden afterwards, the reverse of the
        // other states, which show the view before passing the state on.
        footerView.onLoadingEnd();
        footerView.setVisibility(GONE);
    }

    @Override
    public void onLoadingFail() {
        footerView.setVisibility(VISIBLE);
        footerView.onLoadingFail();
    }
}
