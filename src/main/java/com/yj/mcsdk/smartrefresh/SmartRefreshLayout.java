package com.yj.mcsdk.smartrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.yj.mcsdk.smartrefresh.api.RefreshLayout;
import com.yj.mcsdk.smartrefresh.listener.OnLoadMoreListener;

/**
 * Pull-to-refresh around a list: pulling down refreshes; reaching the end of the list (by scrolling, or by dragging a
 * list too short to scroll) loads more, once, until finishLoadMore, and not at all while there is no more data.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    /**
     * This must be set before the end of the list is reached, or nothing loads.
     */
    private OnLoadMoreListener loadMoreListener;
    /**
     * This flag is true from the onLoadMore call until finishLoadMore(). It keeps repeated scroll
     * events from loading twice.
     */
    private boolean loading;
    private boolean noMoreData;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(final com.yj.mcsdk.smartrefresh.listener.OnRefreshListener listener) {
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The wrapper passes this layout, so the listener can call finishRefresh() on it.
                listener.onRefresh(SmartRefreshLayout.this);
            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Every RecyclerView added as a child gets the listener, so the end of the list is
        // detected without extra setup.
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // Any drag or fling at the end counts. This catches a list too short to
                    // scroll, where onScrolled never reports dy > 0.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                        loadMoreAtEnd(recyclerView);
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Only downward scrolling can reach the end.
                    if (dy > 0) {
                        loadMoreAtEnd(recyclerView);
                    }
                }
            });
        }
    }

    private void loadMoreAtEnd(RecyclerView list) {
        // When canScrollVertically(1) is false, the list is at its bottom. No load starts while a
        // refresh is running or after setNoMoreData(true).
        if (loadMoreListener != null && !loading && !noMoreData && !isRefreshing() && !list.canScrollVertically(1)) {
            // The flag is set before the callback, so events raised during the callback do not
            // start a second load.
            loading = true;
            loadMoreListener.onLoadMore(this);
        }
    }

    @Override
    public RefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        // Until this is called, the end of the list never triggers another load.
        loading = false;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        // True blocks all further loads until this is called again with false.
        this.noMoreData = noMoreData;
        return this;
    }

    @Override
    public RefreshLayout setNestedScrollEnabled(boolean enabled) {
        setNestedScrollingEnabled(enabled);
        return this;
    }
}
