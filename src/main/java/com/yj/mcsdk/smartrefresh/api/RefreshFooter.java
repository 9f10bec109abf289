package com.yj.mcsdk.smartrefresh.api;

/**
 * The footer that shows the load-more state.
 */
public interface RefreshFooter {
}
