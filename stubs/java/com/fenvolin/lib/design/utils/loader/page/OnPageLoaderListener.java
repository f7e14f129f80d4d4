// Stand-in for the maker's design library: the owner of a paged list.
package com.fenvolin.lib.design.utils.loader.page;

public interface OnPageLoaderListener {
    void onRefresh();

    void onLoad(int page);
}
