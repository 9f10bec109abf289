package com.belraro.jianzhi_1.sk.ui.fragment.mine.withdrawal

import android.widget.EditText
import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.RunningApp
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

    private fun openWithdrawal(balance: String): WithdrawalFragment {
        val f = app.open(R.id.action_to_withdrawal) as WithdrawalFragment
        app.waitUntil("no balance $balance") { balance in app.texts(f.requireView()) }
        return f
    }

    /** J33 then J34: a withdrawal to Alipay takes the amount off the balance and shows as a record, 到帐中. */
    @Test
    fun aWithdrawalLowersTheBalanceAndIsListedInTheRecords() {
        app.start()
        app.login("13800000000")
        app.server.recharge("13800000000", "5")
        val f = openWithdrawal("5.00")
        f.requireView().findViewById<EditText>(com.belraro.jianzhi_1.R.id.eTAlName).setText("张三")
        f.requireView().findViewById<EditText>(com.belraro.jianzhi_1.R.id.eTAlId).setText("zs@example.com")
        f.requireView().findViewById<EditText>(com.belraro.jianzhi_1.R.id.etMoney).setText("3")
        f.mDatabind.click!!.withdrawal()
        app.waitUntil("not withdrawn") { ShadowToast.getTextOfLatestToast() == "提现成功" }
        app.idle(200)
        assertFalse(app.current() is WithdrawalFragment)

        openWithdrawal("2.00").mDatabind.click!!.toDeatails()
        app.waitUntil("no record") { "（张三）" in app.texts() }
        assertEquals(listOf("3.00元", "到帐中"), app.texts().filter { it == "3.00元" || it == "到帐中" })
    }

}
