/*
 * Opens the game list from 首页's 高额任务 entry and switches its tabs, judging each tab by which known
 * game names the list shows. The list view comes from the sk package's R, while the bottom bar ids
 * use the app's own R, hence the fully qualified names.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.game

import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.RunningApp
import com.belraro.jianzhi_1.sk.nextTap
import com.belraro.jianzhi_1.sk.page
import com.belraro.jianzhi_1.sk.ui.fragment.main.HomeFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GameTest {
    @get:Rule
    val app = RunningApp()

    /** 高额任务 on 首页 opens the game list; each tab, tapped, lists the games of its kind. */
    @Test
    fun theGameTabsListTheirGames() {
        app.server.set("senddevinfo", "200")  // the switch that shows 首页
        app.start()
        app.login()
        val bottom = app.activity.findViewById<BottomNavigationView>(com.belraro.jianzhi_1.R.id.main_bottom)
        app.waitUntil("首页 not shown") { bottom.selectedItemId == com.belraro.jianzhi_1.R.id.menu_main }
        app.nextTap()
        app.tap("高额任务", app.page<HomeFragment>().requireView())
        // The game page is cast right after the tap, so the navigation must have completed by
        // then.
        val page = app.current() as GameFragment
        val list = page.requireView().findViewById<android.view.View>(R.id.rlGame)
        app.waitUntil("no games") { "捕鱼达人" in app.texts(list) }
        assertTrue("期数" in app.texts(list))  // the row's bare issue number says what it is
        app.tap("麻将")
        // Waiting for 捕鱼达人 to vanish shows the tab switch reached the list before its contents are
        // checked.
        app.waitUntil("not the mahjong tab") { "捕鱼达人" !in app.texts(list) }
        // Filtering to the four known names ignores other row texts. Under 麻将, 欢乐麻将 must be the
        // only one of the four left, e.g. ["欢乐麻将"].
        assertEquals(listOf("欢乐麻将"), app.texts(list).filter { it in listOf("捕鱼达人", "欢乐麻将", "斗地主", "消消乐") })
        app.tap("全部")
        // Returning to 全部 must bring 捕鱼达人 back, proving the list is refilled rather than left
        // filtered.
        app.waitUntil("not all games") { "捕鱼达人" in app.texts(list) }
    }
}
