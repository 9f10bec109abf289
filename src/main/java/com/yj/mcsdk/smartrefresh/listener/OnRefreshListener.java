package com.yj.mcsdk.smartrefresh.listener;

import com.yj.mcsdk.smartrefresh.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
