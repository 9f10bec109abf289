package com.yj.mcsdk.smartrefresh.callback;

/**
 * DesignUtil reports whether the app bar is fully expanded or fully collapsed.
 */
public interface AppBarOffsetListener {
    /**
     * @param isTop 是否在头部
     * @param isBottom 是否在尾部
     */
    void onAppBarOffset(boolean isTop, boolean isBottom);
}
