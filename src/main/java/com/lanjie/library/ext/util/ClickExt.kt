package com.lanjie.library.ext.util

import android.os.SystemClock

/** When the last click that ran was accepted; null before the first one. */
private var lastClickTime: Long? = null

/**
 * Runs [action] unless another click ran less than [interval] ms ago (one window for the whole app),
 * so quick repeated taps act once.
 */
fun onclickNoRepeat(interval: Long = 500, action: () -> Unit) {
    val now = SystemClock.elapsedRealtime()
    val last = lastClickTime
    // Example with interval 500: last 1000, a tap at 1300 is dropped, and a tap at 1500 runs.
    // Dropped taps don't move the window.
    if (last != null && now - last in 0 until interval) return
    lastClickTime = now
    action()
}
