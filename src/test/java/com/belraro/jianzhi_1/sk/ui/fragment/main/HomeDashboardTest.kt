/*
 * Gives one account server-side history first, then logs in with it in the app and waits until the
 * 首页 tab shows the earnings the server reports. The expected figures are fetched after the app's
 * login, so both sides read the same state.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.main

import com.belraro.jianzhi_1.R
import com.belraro.jianzhi_1.sk.RunningApp
import com.belraro.jianzhi_1.sk.call
import com.belraro.jianzhi_1.sk.page
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** With the server's switch on, the 首页 tab shows the user's total and today's earnings from the server. */
@RunWith(RobolectricTestRunner::class)
class HomeDashboardTest {
    @get:Rule
    val app = RunningApp()

    @Test
    fun theHomeTabShowsTheServersEarnings() {
        app.server.set("senddevinfo", "200")
        // the account earned its sign-in reward on another device before
        app.call("/account/loginMsg", "mobile" to "13800000000")
        // smsCode returns the code the server issued for the number on loginMsg, so the two calls
        // must run in this order. The !! fails the test if no code was issued.
        val earlier = app.call("/account/loginphone", "mobile" to "13800000000", "code" to app.server.smsCode("13800000000")!!)
        app.call("/account/signIn", "token" to earlier.getAsJsonObject("data")["token"].asString)
        app.start()
        val token = app.login("13800000000")
        val bottom = app.activity.findViewById<BottomNavigationView>(R.id.main_bottom)
        app.waitUntil("home tab not selected") { bottom.selectedItemId == R.id.menu_main }
        val home = app.page<HomeFragment>()
        // The earnings are read from the server only after the app's login, so they match what the
        // tab loads.
        val earn = app.call("/account/userInfo", "token" to token).getAsJsonObject("data").getAsJsonObject("userEarn")
        app.waitUntil("no earnings") {
            // Both the total balance and today's earnings must appear, as the strings the server
            // returns.
            app.texts(home.requireView()).containsAll(listOf(earn["money"].asString, earn["todayearned"].asString))
        }
    }
}
