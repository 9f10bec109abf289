package com.lanjie.library.ext.util

import android.os.SystemClock

/** When the last click that ran was accepted; 0 before the first one. */
private var lastClickTime = 0L

/**
 * Runs [action] unless another click ran less than [interval] ms ago (one window for the whole app),
 * so quick repeated taps act once.
 */
fun onclickNoRepeat(interval: Long = 500, action: () -> Unit) {
    val now = SystemClock.elapsedRealtime()
    if (lastClickTime != 0L && now - lastClickTime < interval) return
    lastClickTime = now
    action()
}
