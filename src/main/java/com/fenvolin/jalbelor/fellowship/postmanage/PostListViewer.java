/*
 * Shared list-state callbacks that a presenter drives while refreshing and paging posts; the
 * activity also uses refresh and showLoading when a tab is selected, and isFinishing2 lets late
 * callbacks skip view work.
 */
package com.fenvolin.jalbelor.fellowship.postmanage;

import com.fenvolin.jalbelor.base.mvp.IBaseViewer;

public interface PostListViewer extends IBaseViewer {

    void refresh();

    void stopRefreshing();

    void finishLoadMore();

    void showLoadMore();

    void showLoadError();

    void showLoading();

    boolean isFinishing2();

}
