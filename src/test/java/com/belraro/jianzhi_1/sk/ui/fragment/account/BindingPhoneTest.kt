/*
 * Makes an account through /user/login, so it has no phone, and starts the app with its token. The
 * test binds a number through the Me tab's bind screen using the code the server holds. It checks
 * the number in the server's user info and on the Me tab, then swipes the banner to its fourth
 * page. Tapping that page must open WithdrawalFragment, which shows the app-wide user has the
 * number.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.account

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.RunningApp
import com.belraro.jianzhi_1.sk.call
import com.belraro.jianzhi_1.sk.startWith
import com.belraro.jianzhi_1.sk.ui.fragment.main.openMe
import com.belraro.jianzhi_1.sk.ui.fragment.mine.withdrawal.WithdrawalFragment
import com.belraro.jianzhi_1.sk.viewWithText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A WeChat account without a phone binds one from the Me tab with the SMS code; the server and the tab then show it,
 * and the app-wide user has it (the banner's withdrawal page asks for no phone).
 */
@RunWith(RobolectricTestRunner::class)
class BindingPhoneTest {
    @get:Rule
    val app = RunningApp()

    @Test
    fun theSmsCodeBindsThePhoneToTheAccount() {
        // An account made from an auth code has no phone yet, which is why the Me tab offers
        // 去绑定手机.
        val token = app.call("/user/login", "code" to "wx-auth-1").getAsJsonObject("data")["token"].asString
        app.startWith(token)
        val me = app.openMe()
        app.waitUntil("no bind row") { viewWithText(me.requireView(), "去绑定手机") != null }

        app.tap("去绑定手机", me.requireView())
        // The cast fails the test if the tap opened anything but the bind screen.
        val bind = (app.current() as BindingPhoneFragment).requireView()
        app.type("请输入手机号", "13700000007", bind)
        app.tap("发送验证码", bind)
        // The code exists only after the server has sent it, so the test waits before typing it.
        app.waitUntil("no SMS code") { app.server.smsCode("13700000007") != null }
        app.type("请输入验证码", app.server.smsCode("13700000007")!!, bind)
        app.tap("绑定手机", bind)

        // Leaving the bind screen is the sign that the bind went through.
        app.waitUntil("bind screen still shown") { app.current() !is BindingPhoneFragment }
        // The server's own user info must now hold the number.
        assertEquals("13700000007",
            app.call("/account/userInfo", "token" to token).getAsJsonObject("data").getAsJsonObject("user_info")["mobile"].asString)
        // The tab refreshes on its own, so the test polls for the new text.
        app.waitUntil("Me tab not refreshed") { viewWithText(me.requireView(), "已绑定:13700000007") != null }

        // the app-wide user knows the number too: the banner's withdrawal page opens 提现, not the bind screen again
        val pages = me.requireView().findViewById<ViewGroup>(R.id.banner_view).getChildAt(0) as ViewPager2
        pages.setCurrentItem(3, false) // as a swipe to the fourth page
        // Gives the pager 300 ms to lay out the fourth page before its holder is looked up.
        app.idle(300)
        // A ViewPager2 keeps its pages in an inner RecyclerView, its first child. Position 3 is
        // the fourth page, and !! fails if that page isn't laid out.
        app.tap(((pages.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(3)!!.itemView))
        assertTrue(app.current() is WithdrawalFragment)
    }
}
