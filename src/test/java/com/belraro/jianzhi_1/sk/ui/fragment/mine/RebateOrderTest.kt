/*
 * Checks the rebate-order page's order-number lookup against the test server. An unknown number is
 * answered with a toast and adds no row. A known number is accepted, and it then appears in the
 * order list once the list is fetched again by switching tabs.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.mine

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belraro.jianzhi_1.R
import com.belraro.jianzhi_1.sk.RunningApp
import com.belraro.jianzhi_1.sk.ui.fragment.main.openMe
import com.belraro.jianzhi_1.sk.ui.fragment.main.tapMeRow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Rebate orders; an unknown order number is refused, a matched order shows in the list when it reloads. */
@RunWith(RobolectricTestRunner::class)
class RebateOrderTest {
    @get:Rule
    val app = RunningApp()

    @Test
    fun matchedOrderShowsInTheOrderList() {
        app.start()
        app.login()
        app.openMe()
        app.tapMeRow("返利订单")
        val fragment = app.current() as RebateOrderFragment
        val page = fragment.requireView()
        val rows = page.findViewById<RecyclerView>(R.id.recyclerview)
        app.type("请输入订单号", "P20249999", page)
        app.tap("查询返利", page)
        app.waitUntil("no refusal") { ShadowToast.getTextOfLatestToast() == "未找到该订单" }
        // The refusal must leave the list empty, so no row was added for the unknown number.
        assertEquals(0, rows.childCount)

        app.type("请输入订单号", "P20240002", page)
        app.tap("查询返利", page)
        // The view model's oid being emptied is what the test takes as the sign that the number
        // was matched.
        app.waitUntil("order not matched") { fragment.mViewModel.oid.value.isEmpty() }
        app.tap(page.findViewById<View>(R.id.jd))
        app.idle(1000) // the JD list's answer comes before the next tab's request, as with a user
        // Switching from the jd tab back to pdd makes the page load the pdd list again, and that
        // list is expected to hold the matched order as its only row.
        app.tap(page.findViewById<View>(R.id.pdd))
        app.waitUntil("matched order not listed") { rows.childCount == 1 }
        assertEquals("好物2", app.texts(rows)[0])
    }
}
