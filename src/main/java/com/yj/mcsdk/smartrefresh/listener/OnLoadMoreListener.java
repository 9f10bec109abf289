package com.yj.mcsdk.smartrefresh.listener;

import com.yj.mcsdk.smartrefresh.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
