/*
 * Declares one callback that receives the refresh layout together with its previous and new
 * RefreshState.
 */
package com.yj.mcsdk.smartrefresh.callback;

import com.yj.mcsdk.smartrefresh.api.RefreshLayout;
import com.yj.mcsdk.smartrefresh.constant.RefreshState;

public interface ListenerCallback {
    /**
     * 状态变化回调
     */
   void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
