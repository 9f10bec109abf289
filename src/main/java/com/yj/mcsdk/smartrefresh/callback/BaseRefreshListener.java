/*
 * Combines OnRefreshListener and OnLoadMoreListener2 into one type with both callbacks.
 */
package com.yj.mcsdk.smartrefresh.callback;

public interface BaseRefreshListener extends OnRefreshListener,OnLoadMoreListener2 {
}
