/*
 * Drives one path through the activity feature. It logs in, signs in on the server, and waits for
 * the 首页 tab. It then opens the activity picture from the 活动 icon, follows it to the counts page,
 * and from there opens the 新人活动 packet list. Each step waits for the next screen or its data
 * before reading it. picture picks the topmost showing dialog that has the ic_go button.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belraro.jianzhi_1.R
import com.belraro.jianzhi_1.sk.RunningApp
import com.belraro.jianzhi_1.sk.call
import com.belraro.jianzhi_1.sk.nextTap
import com.belraro.jianzhi_1.sk.page
import com.belraro.jianzhi_1.sk.ui.fragment.main.HomeFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * 首页's 活动 icon shows the server's activity picture; the picture opens the activity page, which counts the
 * user's red packets by kind; a kind opens the list of its packets and amounts.
 */
@RunWith(RobolectricTestRunner::class)
class ActivityTest {
    @get:Rule
    val app = RunningApp()

    @Test
    fun redPacketsAreCountedAndListedWithTheirAmounts() {
        // The server value is set before start so the app sees it at launch; the test then waits
        // for the 首页 tab to be selected.
        app.server.set("senddevinfo", "200")
        app.start()
        val token = app.login()
        // The sign-in is done directly on the server, not through the UI, before the activity page
        // is opened. The page is later expected to show the counts 1 and 0.
        app.call("/account/signIn", "token" to token)
        val bottom = app.activity.findViewById<BottomNavigationView>(R.id.main_bottom)
        app.waitUntil("home tab not selected") { bottom.selectedItemId == R.id.menu_main }

        app.tap(app.page<HomeFragment>().requireView().findViewById<View>(R.id.action))
        app.waitUntil("no activity picture") { picture() != null }
        // nextTap comes between the icon tap and the picture tap, as it does before every further
        // tap in these tests.
        app.nextTap()
        app.tap(picture()!!.findViewById<View>(R.id.ic_go))
        // The page fills activityLV asynchronously. The as? casts keep the wait false while
        // another screen is current or the LiveData is still empty.
        app.waitUntil("no activity page") { (app.current() as? ActivityFragment)?.mViewModel?.activityLV?.value != null }
        // containsAll only needs each string somewhere among the page's texts, not in any order or
        // tied to a kind.
        assertTrue(app.texts(app.current().requireView()).containsAll(listOf("1", "0")))

        app.nextTap()
        app.tap("新人活动", app.current().requireView())
        app.waitUntil("no packet list") { app.current() is ActivityInfoFragment }
        val rows = app.current().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Exactly one row is expected for 新人活动. The amount 0.1 is matched in that row's joined
        // texts, and the row's texts serve as the failure message.
        app.waitUntil("no packets") { rows.childCount == 1 }
        assertTrue(app.texts(rows.getChildAt(0)).toString(), "0.1" in app.texts(rows.getChildAt(0)).joinToString())
    }

    /** The picture popup shown (the first-run one, or the activity's). */
    private fun picture() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.ic_go) != null }
}
