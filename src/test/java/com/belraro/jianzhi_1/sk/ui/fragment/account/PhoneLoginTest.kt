package com.belraro.jianzhi_1.sk.ui.fragment.account

import com.belraro.jianzhi_1.sk.RunningApp
import com.belraro.jianzhi_1.sk.ui.fragment.main.MainFragment
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J3: log in with a phone number and the SMS code; the login screen closes back to the main screen. */
@RunWith(RobolectricTestRunner::class)
class PhoneLoginTest {
    @get:Rule
    val app = RunningApp()

    @Test
    fun theSmsCodeLogsInAndReturnsToTheMainScreen() {
        app.start()
        app.tap("我的")
        assertTrue(app.current() is LoginFragment)
        app.login()
        assertTrue(app.current() is MainFragment)
    }
}
