package com.belraro.jianzhi_1.sk.ui.fragment.main

import android.graphics.Rect
import com.belraro.jianzhi_1.sk.RunningApp
import com.belraro.jianzhi_1.sk.page
import com.belraro.jianzhi_1.sk.viewWithText

/** Taps the bottom bar's 我的, as a user does, and returns the Me tab. */
fun RunningApp.openMe(): MeFragment {
    tap("我的")
    return page()
}

/** Scrolls the Me tab to the row reading [label], as a swipe does, and taps it. */
fun RunningApp.tapMeRow(label: String) {
    val me = page<MeFragment>().requireView()
    // Fails with the label when the tab has no such row.
    val row = viewWithText(me, label) ?: error("no row reads $label")
    // Asks the row's parents to scroll it into view at once. The idle lets the scroll settle
    // before the tap finds the row by its text.
    row.requestRectangleOnScreen(Rect(0, 0, row.width, row.height), true)
    idle(100)
    tap(label, me)
}
