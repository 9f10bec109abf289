package com.belraro.jianzhi_1.sk.ui.fragment.main

import android.view.View
import com.belraro.jianzhi_1.R
import com.belraro.jianzhi_1.sk.RunningApp
import com.belraro.jianzhi_1.sk.call
import com.belraro.jianzhi_1.sk.page
import com.belraro.jianzhi_1.sk.ui.fragment.account.LoginFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tamsiree.rxkit.RxSPTool
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J8: the Me tab shows the server's profile and balance; J46: logging out there leads to login, and the next account shows its own. */
@RunWith(RobolectricTestRunner::class)
class MeTest {
    @get:Rule
    val app = RunningApp()

    private fun openMe(): MeFragment {
        app.activity.findViewById<BottomNavigationView>(R.id.main_bottom).selectedItemId = R.id.menu_me
        return app.page()
    }

    @Test
    fun theMeTabShowsTheServersProfileAndBalance() {
        app.start()
        val token = app.login()
        app.call("/account/signIn", "token" to token)
        val me = openMe()
        val info = app.call("/account/userInfo", "token" to token).getAsJsonObject("data")
        val money = info.getAsJsonObject("userEarn")["money"].asString
        app.waitUntil("no balance") { money in app.texts(me.requireView()) }
        val shown = app.texts(me.requireView())
        assertTrue(shown.contains(info.getAsJsonObject("user_info")["nickname"].asString))
        assertTrue(shown.contains("已绑定:13800000000"))
        assertTrue(shown.contains(info.getAsJsonObject("userEarn")["totalearned"].asString))
    }

    @Test
    fun loggingOutLeadsToLoginAndTheNextAccountShowsItsOwnProfile() {
        app.start()
        app.login("13800000000")
        val me = openMe()
        app.waitUntil("no profile") { "已绑定:13800000000" in app.texts(me.requireView()) }

        me.requireView().findViewById<View>(R.id.exitApp).performClick()
        app.idle(300)
        assertTrue(app.current() is LoginFragment)
        assertEquals("", RxSPTool.getString(app.activity, "token"))

        app.login("13800000002")
        app.waitUntil("still the old profile") { "已绑定:13800000002" in app.texts(me.requireView()) }
    }
}
