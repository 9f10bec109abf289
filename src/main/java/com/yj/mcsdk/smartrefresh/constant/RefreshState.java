package com.yj.mcsdk.smartrefresh.constant;

/**
 * The states a refresh layout passes through.
 */
public enum RefreshState {
    None, Refreshing, Loading
}
