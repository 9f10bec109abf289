/*
 * Logs in through the server's own endpoints to get a token and sets the switch to "200". It fixes
 * Build's brand and model, then starts the app with that token. The test waits for the app-wide
 * user to load and the home tab to be selected, then reads back the device record the server
 * stored for the number.
 */
package com.belraro.jianzhi_1.sk.ui.activity

import com.belraro.jianzhi_1.R
import com.belraro.jianzhi_1.sk.RunningApp
import com.belraro.jianzhi_1.sk.app.App
import com.belraro.jianzhi_1.sk.call
import com.belraro.jianzhi_1.sk.startWith
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild

/**
 * A start with a token stored by an earlier login restores the user and reports the phone's brand and model;
 * the server's switch "200" shows and selects 首页.
 */
@RunWith(RobolectricTestRunner::class)
class SessionBootstrapTest {
    @get:Rule
    val app = RunningApp()

    @Test
    fun aStoredTokenRestoresTheUserAndTheSwitchShowsAndSelectsTheHomeTab() {
        // Set before start, so the switch already reads "200" when the app asks for it.
        app.server.set("senddevinfo", "200")
        app.call("/account/loginMsg", "mobile" to "13900000001")
        // The token comes from a real login flow, so the server knows the user it names.
        val token = app.call("/account/loginphone", "mobile" to "13900000001", "code" to app.server.smsCode("13900000001")!!)
            .getAsJsonObject("data")["token"].asString
        // Brand and model are fixed before start, so whatever the app reports at startup carries
        // them.
        ShadowBuild.setBrand("HUAWEI")
        ShadowBuild.setModel("ELS-AN00")
        val activity = app.startWith(token)
        val application = activity.application as App
        // The user arrives asynchronously, so the test polls rather than reading it at once.
        app.waitUntil("no user") { application.appViewModel.userInfo.value != null }
        assertEquals("13900000001", application.appViewModel.userInfo.value!!.mobile)
        val bottom = activity.findViewById<BottomNavigationView>(R.id.main_bottom)
        // Selecting the home tab waits too, since it follows the switch's answer.
        app.waitUntil("home tab not selected") { bottom.selectedItemId == R.id.menu_main }
        assertTrue(bottom.menu.findItem(R.id.menu_main).isVisible)
        val device = app.server.device("13900000001")!!
        // Both values must match what was set before start.
        assertEquals(listOf("HUAWEI", "ELS-AN00"), listOf(device["brand"], device["model"]))
    }
}
