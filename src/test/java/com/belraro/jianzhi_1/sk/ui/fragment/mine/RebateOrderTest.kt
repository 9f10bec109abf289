package com.belraro.jianzhi_1.sk.ui.fragment.mine

import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.belraro.jianzhi_1.R
import com.belraro.jianzhi_1.sk.RunningApp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** J38: rebate orders; an unknown order number is refused, a matched order shows in the list when it reloads. */
@RunWith(RobolectricTestRunner::class)
class RebateOrderTest {
    @get:Rule
    val app = RunningApp()

    @Test
    fun matchedOrderShowsInTheOrderList() {
        app.start()
        app.login()
        val page = app.open(R.id.action_to_rebate_order) as RebateOrderFragment
        val rows = page.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        page.mViewModel.oid.value = "P20249999"
        page.mDatabind.click!!.getRebate()
        app.waitUntil("no refusal") { ShadowToast.getTextOfLatestToast() == "未找到该订单" }
        assertEquals(0, rows.childCount)

        page.mViewModel.oid.value = "P20240002"
        page.mDatabind.click!!.getRebate()
        app.waitUntil("order not matched") { page.mViewModel.oid.value.isEmpty() }
        page.requireView().findViewById<RadioButton>(R.id.jd).performClick()
        app.idle(1000) // the JD list's answer comes before the next tab's request, as with a user
        page.requireView().findViewById<RadioButton>(R.id.pdd).performClick()
        app.waitUntil("matched order not listed") { rows.childCount == 1 }
        assertEquals("好物2", app.texts(rows)[0])
    }
}
