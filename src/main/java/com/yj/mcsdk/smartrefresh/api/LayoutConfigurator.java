package com.yj.mcsdk.smartrefresh.api;

/**
 * Hands the refresh layout to the helpers that adjust it.
 */
public interface LayoutConfigurator {
    RefreshLayout getRefreshLayout();
}
