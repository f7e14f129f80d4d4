// Stand-in for the maker's design library: the footer row that shows a page loader's state.
package com.fenvolin.lib.design.utils.loader.page;

public interface ILoaderFooterView {
    void setPageLoader(PageLoader pageLoader);

    default void onLoadingPrepare() {
    }

    void onLoadingIdle();

    void onLoading();

    void onLoadingEnd();

    void onLoadingFail();
}
