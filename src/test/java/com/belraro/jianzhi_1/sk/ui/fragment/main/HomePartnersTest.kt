/*
 * Sets two server switches before start, then checks the 首页 offer list and two partner entries.
 * One entry is refused with a toast and leaves the main screen in place; the other opens a web
 * page.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.main

import androidx.recyclerview.widget.RecyclerView
import com.belraro.jianzhi_1.R
import com.belraro.jianzhi_1.sk.RunningApp
import com.belraro.jianzhi_1.sk.nextTap
import com.belraro.jianzhi_1.sk.page
import com.belraro.jianzhi_1.sk.ui.fragment.web.WebFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** 首页 lists the partner's offers, and its partner entries open their pages when the server's switch for their kind is on. */
@RunWith(RobolectricTestRunner::class)
class HomePartnersTest {
    @get:Rule
    val app = RunningApp()

    @Test
    fun partnerOffersAreListedAndEntriesOpenWhereTheServerAllows() {
        app.server.set("senddevinfo", "200")
        // With ipswitch.2 at 0, the test expects 读书赚 to be refused while 看看赚 still opens.
        app.server.set("ipswitch.2", "0")
        app.start()
        app.login()
        val bottom = app.activity.findViewById<BottomNavigationView>(R.id.main_bottom)
        app.waitUntil("home tab not selected") { bottom.selectedItemId == R.id.menu_main }
        val home = app.page<HomeFragment>().requireView()
        val offers = home.findViewById<RecyclerView>(R.id.recyclerView)
        app.waitUntil("no partner offers") { "捕鱼达人" in app.texts(offers) }

        app.tap("读书赚", home)
        app.waitUntil("no refusal") { ShadowToast.getTextOfLatestToast() == "服务器繁忙" }
        // The refused entry leaves the main screen current; no page is pushed.
        assertTrue(app.current() is MainFragment)
        app.nextTap()
        app.tap("看看赚", home)
        app.waitUntil("no partner page") { app.current() is WebFragment }
        // The partner page's address must carry ad_user_id=, checked through its goods_url
        // argument.
        assertTrue(app.current().requireArguments().getString("goods_url")!!.contains("ad_user_id="))
    }
}
