package com.yj.mcsdk.smartrefresh.api;

/**
 * The refresh layout as its listeners and callers see it.
 */
public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout setNoMoreData(boolean noMoreData);

    RefreshLayout setNestedScrollEnabled(boolean enabled);
}
