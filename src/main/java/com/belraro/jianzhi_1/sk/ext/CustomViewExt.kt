package com.belraro.jianzhi_1.sk.ext

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.belraro.jianzhi_1.sk.R
import com.chad.library.adapter.base.BaseQuickAdapter
import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

/** Sets up a list: its layout manager and adapter; isScroll false leaves the scrolling to its parent. */
fun RecyclerView.init(
    layoutManger: RecyclerView.LayoutManager,
    bindAdapter: RecyclerView.Adapter<*>,
    isScroll: Boolean = true
): RecyclerView {
    layoutManager = layoutManger
    adapter = bindAdapter
    // isScroll maps onto nested scrolling; false suits a list placed inside a scrolling parent.
    isNestedScrollingEnabled = isScroll
    return this
}

/** Pull to refresh in the app colour, calling onRefreshListener on each pull. */
fun SwipeRefreshLayout.init(onRefreshListener: () -> Unit) {
    setColorSchemeColors(ContextCompat.getColor(context, R.color.colorPrimary))
    setOnRefreshListener { onRefreshListener.invoke() }
}

/** Pages over the given fragments, hosted by fragment. */
fun ViewPager2.init(
    fragment: Fragment,
    fragments: ArrayList<Fragment>,
    isUserInputEnabled: Boolean = true
): ViewPager2 {
    this.isUserInputEnabled = isUserInputEnabled
    adapter = object : FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int) = fragments[position]
        override fun getItemCount() = fragments.size
    }
    return this
}

/**
 * SMS code button: disabled while counting down, showing the seconds left, then enabled again with
 * finishText.
 */
fun TextView.countDown(millisInFuture: Long, countDownInterval: Long, finishText: String) {
    // The view is disabled before the timer starts, so another tap cannot start a second countdown
    // on it.
    isEnabled = false
    object : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // The count rounds up: 59,400 ms left shows 60s, so the first tick of a 60,000 ms
            // countdown reads 60s, not 59s.
            text = "${(millisUntilFinished + 999) / 1000}s"
        }

        override fun onFinish() {
            text = finishText
            isEnabled = true
        }
    }.start()
}

/** Item click that ignores further taps within interval ms of the last one handled. */
fun BaseQuickAdapter<*, *>.setNbOnItemClickListener(
    interval: Long = 1000,
    action: (adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit
) {
    // lastTime is shared by every click of this listener; starting it at 0 lets the first tap
    // through.
    var lastTime = 0L
    setOnItemClickListener { adapter, view, position ->
        val now = System.currentTimeMillis()
        // Skipped taps do not move lastTime, so the window always runs from the last handled tap.
        if (now - lastTime < interval) return@setOnItemClickListener
        lastTime = now
        action(adapter, view, position)
    }
}

/**
 * Loading, empty and error layouts in place of this view; a tap on the empty or error layout calls
 * callback to load again.
 */
fun View.loadService(callback: () -> Unit): StatusLayoutManager =
    StatusLayoutManager.Builder(this)
        .setLoadingLayout(R.layout.layout_loading)
        .setEmptyLayout(R.layout.layout_empty)
        .setErrorLayout(R.layout.layout_error)
        .setOnStatusChildClickListener(object : OnStatusChildClickListener {
            override fun onEmptyChildClick(view: View) = callback()
            override fun onErrorChildClick(view: View) = callback()
            // Taps on custom children reload as well.
            override fun onCustomerChildClick(view: View) = callback()
        })
        .build()
