package com.belraro.jianzhi_1.sk.ui.fragment.main

import android.view.View
import android.widget.TextView
import com.belraro.jianzhi_1.R
import com.belraro.jianzhi_1.sk.RunningApp
import com.belraro.jianzhi_1.sk.call
import com.belraro.jianzhi_1.sk.page
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J11: the daily sign-in on the first page books the reward and shows the day count; a second one the same day is refused. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @get:Rule
    val app = RunningApp()

    @Test
    fun signingInShowsTheDayAndASecondTimeIsRefused() {
        app.start()
        val token = app.login()
        val sign = app.page<Home3Fragment>().requireView().findViewById<View>(R.id.llSign)

        sign.performClick()
        app.waitUntil("no sign-in dialog") { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.tvDay) != null } }
        val dialog = ShadowDialog.getShownDialogs().first { it.isShowing && it.findViewById<View>(R.id.tvDay) != null }
        assertEquals("已签到1天", dialog.findViewById<TextView>(R.id.tvDay).text.toString())
        val money = app.call("/account/userInfo", "token" to token).getAsJsonObject("data").getAsJsonObject("userEarn")["money"].asString
        assertEquals("签到成功，获得${money}元", dialog.findViewById<TextView>(R.id.content).text.toString())

        dialog.findViewById<View>(R.id.ivCancel).performClick()
        app.idle(600)
        sign.performClick()
        app.waitUntil("no refusal") { ShadowToast.getTextOfLatestToast() == "今日已签到" }
    }
}
