/*
 * Withdraws through the Me tab's 提现 page and checks both effects: the balance falls by the amount,
 * and the records list the withdrawal as 到帐中. openWithdrawal waits for a given balance text, so
 * the same helper confirms the starting balance and, after the page is reopened, the lowered one.
 * textViews is used to tell the submit button apart from the page title, which carries the same
 * text.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.mine.withdrawal

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.belraro.jianzhi_1.sk.RunningApp
import com.belraro.jianzhi_1.sk.ui.fragment.main.openMe
import com.belraro.jianzhi_1.sk.ui.fragment.main.tapMeRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WithdrawalTest {
    @get:Rule
    val app = RunningApp()

    /** Taps the Me tab's 提现 and waits for the page to show [balance]. */
    private fun openWithdrawal(balance: String): WithdrawalFragment {
        app.tapMeRow("提现")
        val f = app.current() as WithdrawalFragment
        app.waitUntil("no balance $balance") { balance in app.texts(f.requireView()) }
        return f
    }

    /** A withdrawal to Alipay takes the amount off the balance and shows as a record, 到帐中. */
    @Test
    fun aWithdrawalLowersTheBalanceAndIsListedInTheRecords() {
        app.start()
        app.login("13800000000")
        app.server.recharge("13800000000", "5")
        app.openMe()
        // The account was topped up with 5 on the server before the page opened, so the page must
        // show 5.00.
        val page = openWithdrawal("5.00").requireView()
        page.findViewById<EditText>(com.belraro.jianzhi_1.R.id.eTAlName).setText("张三")
        page.findViewById<EditText>(com.belraro.jianzhi_1.R.id.eTAlId).setText("zs@example.com")
        app.type("提现金额", "3", page)
        // the page's title reads 提现 too; the button is the last view that does
        app.tap(textViews(page).last { it.text.toString() == "提现" })
        app.waitUntil("not withdrawn") { ShadowToast.getTextOfLatestToast() == "提现成功" }
        app.idle(200)
        assertFalse(app.current() is WithdrawalFragment)

        // Withdrawing 3 from 5.00 leaves 2.00, which the reopened page must show before 明细 is
        // tapped.
        app.tap("明细", openWithdrawal("2.00").requireView())
        app.waitUntil("no record") { "（张三）" in app.texts() }
        // The filter keeps only the amount and status texts, so the assertion also requires each
        // to appear exactly once, with the amount first.
        assertEquals(listOf("3.00元", "到帐中"), app.texts().filter { it == "3.00元" || it == "到帐中" })
    }

    /**
     * Collects TextViews depth first in child order, so last() picks the matching one that comes
     * latest in the view tree. EditText extends TextView, so inputs are included too.
     */
    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
