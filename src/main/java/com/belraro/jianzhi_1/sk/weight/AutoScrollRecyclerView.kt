package com.belraro.jianzhi_1.sk.weight

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A list that moves on by one row every few seconds and starts over after the last, for the
 * scrolling broadcast ticker on the home page.
 */
class AutoScrollRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private var itemCount = 0
    private var position = 0
    private val scroll = object : Runnable {
        override fun run() {
            if (itemCount <= 0) return
            // Wraps around: with 4 rows the positions go 1, 2, 3, 0, 1, and so on.
            position = (position + 1) % itemCount
            // The jump back to the first row is immediate, so the list does not scroll backwards
            // through every row.
            if (position == 0) scrollToPosition(0) else smoothScrollToPosition(position)
            postDelayed(this, INTERVAL)
        }
    }

    /** Starts scrolling through itemCount rows from the first one. */
    fun start(itemCount: Int) {
        // Any earlier cycle is stopped first, so calling start twice never leaves two runnables
        // posted.
        stop()
        this.itemCount = itemCount
        position = 0
        scrollToPosition(0)
        // With zero or one row, scrolling is never scheduled.
        if (itemCount > 1) postDelayed(scroll, INTERVAL)
    }

    fun stop() {
        removeCallbacks(scroll)
    }

    /**
     * Stopping on detach removes the posted runnable, so it no longer reschedules itself.
     */
    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }

    companion object {
        private const val INTERVAL = 3000L
    }
}
