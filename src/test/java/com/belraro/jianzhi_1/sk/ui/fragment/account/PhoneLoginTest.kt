/*
 * Reaches the login screen, logs in by SMS code, then checks that the main screen is current and
 * that one toast was never shown. The login screen may already be open after the first idle, or it
 * is opened through the 我的 tab.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.account

import com.belraro.jianzhi_1.sk.RunningApp
import com.belraro.jianzhi_1.sk.ui.fragment.main.MainFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Log in with a phone number and the SMS code; the login screen closes back to the main screen, and the analytics
 * started at login finds all its parts (no toast that its anti-cheat library is missing).
 */
@RunWith(RobolectricTestRunner::class)
class PhoneLoginTest {
    @get:Rule
    val app = RunningApp()

    @Test
    fun theSmsCodeLogsInAndReturnsToTheMainScreen() {
        app.start()
        app.idle(1000)  // a request refused for want of a token may open the login screen by itself
        // Tapping 我的 only when the login screen is not already current lets the test pass
        // whichever way the 1000 ms idle ended.
        if (app.current() !is LoginFragment) app.tap("我的")
        assertTrue(app.current() is LoginFragment)
        app.login()
        assertTrue(app.current() is MainFragment)
        // The short idle gives work started at login time a chance to post its toast before the
        // check looks for it.
        app.idle(300)
        assertFalse(ShadowToast.showedToast("SDK 初始化失败，请检查是否集成umeng-asms-1.2.X.aar库。"))
    }
}
