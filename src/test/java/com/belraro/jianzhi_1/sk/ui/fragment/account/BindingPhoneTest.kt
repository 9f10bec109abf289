package com.belraro.jianzhi_1.sk.ui.fragment.account

import com.belraro.jianzhi_1.R
import com.belraro.jianzhi_1.sk.RunningApp
import com.belraro.jianzhi_1.sk.call
import com.belraro.jianzhi_1.sk.nextTap
import com.belraro.jianzhi_1.sk.page
import com.belraro.jianzhi_1.sk.startWith
import com.belraro.jianzhi_1.sk.ui.fragment.main.MeFragment
import com.belraro.jianzhi_1.sk.viewWithText
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J6: a WeChat account without a phone binds one from the Me tab with the SMS code; the server and the tab then show it. */
@RunWith(RobolectricTestRunner::class)
class BindingPhoneTest {
    @get:Rule
    val app = RunningApp()

    @Test
    fun theSmsCodeBindsThePhoneToTheAccount() {
        val token = app.call("/user/login", "code" to "wx-auth-1").getAsJsonObject("data")["token"].asString
        app.startWith(token).findViewById<BottomNavigationView>(R.id.main_bottom).selectedItemId = R.id.menu_me
        val me = app.page<MeFragment>()
        app.waitUntil("no bind row") { viewWithText(me.requireView(), "去绑定手机") != null }

        viewWithText(me.requireView(), "去绑定手机")!!.performClick()
        app.nextTap()
        val bind = app.current() as BindingPhoneFragment
        bind.mViewModel.phone.value = "13700000007"
        bind.mDatabind.click!!.sendMsg()
        app.waitUntil("no SMS code") { app.server.smsCode("13700000007") != null }
        bind.mViewModel.code.value = app.server.smsCode("13700000007")
        app.nextTap()
        bind.mDatabind.click!!.bindPhone()

        app.waitUntil("bind screen still shown") { app.current() !is BindingPhoneFragment }
        assertEquals("13700000007",
            app.call("/account/userInfo", "token" to token).getAsJsonObject("data").getAsJsonObject("user_info")["mobile"].asString)
        app.waitUntil("Me tab not refreshed") { viewWithText(me.requireView(), "已绑定:13700000007") != null }
    }
}
