package com.yj.mcsdk.util;

import android.os.SystemClock;

/**
 * 防止重复点击
 */
public class ClickGuard {
    private static final long MIN_INTERVAL = 800;
    private static long lastClickTime;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < MIN_INTERVAL;
        if (!fast) lastClickTime = now;
        return fast;
    }
}
