/*
 * Signs in once from the first tab and once from 首页. Both paths read the sign-in dialog found by
 * signDialog, which waits for a showing dialog with the tvDay label. The first test then checks
 * that a second sign-in the same day is refused. The second test checks that the video path signs
 * in only once.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.main

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.belraro.jianzhi_1.R
import com.belraro.jianzhi_1.sk.RunningApp
import com.belraro.jianzhi_1.sk.call
import com.belraro.jianzhi_1.sk.page
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The daily sign-in books the reward and shows the day count, from the first page and from 首页. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @get:Rule
    val app = RunningApp()

    /** A second sign-in the same day is refused. */
    @Test
    fun signingInShowsTheDayAndASecondTimeIsRefused() {
        app.start()
        val token = app.login()
        val sign = app.page<Home3Fragment>().requireView().findViewById<View>(R.id.llSign)

        app.tap(sign)
        val dialog = signDialog()
        // A new account's first sign-in reads day 1.
        assertEquals("已签到1天", dialog.findViewById<TextView>(R.id.tvDay).text.toString())
        // The balance is read after the sign-in. For a new account the whole balance is the
        // reward, so the dialog's amount must equal it, e.g. 签到成功，获得X元 with X as the balance.
        val money = app.call("/account/userInfo", "token" to token).getAsJsonObject("data").getAsJsonObject("userEarn")["money"].asString
        assertEquals("签到成功，获得${money}元", dialog.findViewById<TextView>(R.id.content).text.toString())

        app.tap(dialog.findViewById<View>(R.id.ivCancel))
        // The dialog is closed and left to settle before the second tap.
        app.idle(600)
        app.tap(sign)
        // The second tap the same day must give only the refusal toast.
        app.waitUntil("no refusal") { ShadowToast.getTextOfLatestToast() == "今日已签到" }
    }

    /** 首页's 签到 with the server's switch "200" plays the reward video first, then signs in once. */
    @Test
    fun homeSignInSignsInOnceAfterTheVideo() {
        app.server.set("senddevinfo", "200")
        app.start()
        app.login()
        val bottom = app.activity.findViewById<BottomNavigationView>(R.id.main_bottom)
        app.waitUntil("home tab not selected") { bottom.selectedItemId == R.id.menu_main }

        app.tap("签到", app.page<HomeFragment>().requireView())
        // The dialog shows after the video, still at day 1.
        assertEquals("已签到1天", signDialog().findViewById<TextView>(R.id.tvDay).text.toString())
        app.idle(1000)
        // Waiting 1000 ms, then finding no refusal toast, shows the video path did not sign in a
        // second time.
        assertNotEquals("今日已签到", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Waits for a showing dialog with the tvDay label, then returns the first such dialog.
     */
    private fun signDialog(): Dialog {
        app.waitUntil("no sign-in dialog") { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.tvDay) != null } }
        return ShadowDialog.getShownDialogs().first { it.isShowing && it.findViewById<View>(R.id.tvDay) != null }
    }
}
