/*
 * Declares a single callback, onInitialized, that receives the RefreshLayout.
 */
package com.yj.mcsdk.smartrefresh.callback;

import com.yj.mcsdk.smartrefresh.api.RefreshLayout;

public interface OnRefreshListener {
    void onInitialized(RefreshLayout refreshLayout);
}
