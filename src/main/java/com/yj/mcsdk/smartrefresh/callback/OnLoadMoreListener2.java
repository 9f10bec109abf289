/*
 * Declares a single callback, onLayoutReady, that receives the RefreshLayout.
 */
package com.yj.mcsdk.smartrefresh.callback;

import com.yj.mcsdk.smartrefresh.api.RefreshLayout;

public interface OnLoadMoreListener2{
    void onLayoutReady(RefreshLayout refreshLayout);
}
