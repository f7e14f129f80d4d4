// Stand-in for the maker's design library: loads a list page by page. When the list's last row
// shows, the list holds data and more pages are left (as at the start), it asks its listener for
// the next page; pull-to-refresh and doRefresh start again from page 0 with more pages left. Its
// footer becomes the adapter's last footer.
package com.fenvolin.lib.design.utils.loader.page;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenvolin.lib.design.adapter.recycler.AbsAdapter;
import com.fenvolin.lib.design.adapter.recycler.holders.AttachmentViewHolder;

public class PageLoader {
    /** setLoading states. */
    private static final int MORE = 1;

    private final Builder builder;
    private int page;
    private int state = MORE;
    private boolean loading;

    private PageLoader(Builder builder) {
        this.builder = builder;
    }

    public static Builder newBuilder(RecyclerView recyclerView) {
        return new Builder(recyclerView);
    }

    /** Shows the refresh spinner and asks for the first page again. */
    public void doRefresh() {
        if (builder.refreshView != null) {
            builder.refreshView.setRefreshing(true);
        }
        refresh();
    }

    private void refresh() {
        page = 0;
        state = MORE;
        builder.listener.onRefresh();
    }

    /** 0 when the refresh is done, -1 when it failed: the spinner stops either way. */
    public void setRefreshing(int result) {
        if (builder.refreshView != null) {
            builder.refreshView.setRefreshing(false);
        }
    }

    /** 1: more pages are left; 0: the end is reached; -1: the load failed. */
    public void setLoading(int state) {
        this.state = state;
        loading = false;
        if (builder.footer == null) {
            return;
        }
        if (state == MORE) {
            builder.footer.onLoadingIdle();
        } else if (state == 0) {
            builder.footer.onLoadingEnd();
        } else {
            builder.footer.onLoadingFail();
        }
    }

    /** Asks for the next page, unless a load is running or no page is left. */
    public void loadMore() {
        if (loading || state != MORE) {
            return;
        }
        loading = true;
        if (builder.footer != null) {
            builder.footer.onLoadingPrepare();
            builder.footer.onLoading();
        }
        builder.listener.onLoad(++page);
    }

    /** After a failed load, a tap on the footer asks for the same page again. */
    public void retry() {
        if (state != MORE && !loading) {
            state = MORE;
            page--;
            loadMore();
        }
    }

    private void onScrolled(RecyclerView recyclerView) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (adapter == null || layoutManager == null || ((AbsAdapter<?>) adapter).getDataCount() == 0) {
            return;
        }
        View last = layoutManager.findViewByPosition(adapter.getItemCount() - 1);
        if (last != null && last.getTop() < recyclerView.getHeight()) {
            loadMore();
        }
    }

    public static class Builder {
        private final RecyclerView recyclerView;
        private SwipeRefreshLayout refreshView;
        private ILoaderFooterView footer;
        private OnPageLoaderListener listener;

        Builder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        public Builder setRefreshView(SwipeRefreshLayout refreshView) {
            this.refreshView = refreshView;
            return this;
        }

        public Builder setFooterView(ILoaderFooterView footer) {
            this.footer = footer;
            return this;
        }

        public Builder setOnPageLoaderListener(OnPageLoaderListener listener) {
            this.listener = listener;
            return this;
        }

        public PageLoader build() {
            PageLoader loader = new PageLoader(this);
            if (refreshView != null) {
                refreshView.setOnRefreshListener(loader::refresh);
            }
            if (footer != null) {
                footer.setPageLoader(loader);
                View view = (View) footer;
                if (view.getLayoutParams() == null) {
                    view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                ((AbsAdapter<?>) recyclerView.getAdapter()).getAttachment().addFooter(new AttachmentViewHolder(view));
            }
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    loader.onScrolled(view);
                }
            });
            return loader;
        }
    }
}
