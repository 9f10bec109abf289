package com.yj.mcsdk.smartrefresh.api;

/**
 * The header that shows the pull-to-refresh state.
 */
public interface RefreshHeader {
}
