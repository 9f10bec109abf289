/*
 * Checks the Me tab against the server's profile and balance, covers logout and a second login,
 * and checks one row's navigation and the customer service picture. JUnit makes a new test
 * instance per test method, so each test gets its own RunningApp. openMe and tapMeRow reach the
 * tab and its rows, and picture finds the customer service dialog by its iVShopping view.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.main

import android.view.View
import com.belraro.jianzhi_1.R
import com.belraro.jianzhi_1.sk.RunningApp
import com.belraro.jianzhi_1.sk.call
import com.belraro.jianzhi_1.sk.ui.fragment.account.LoginFragment
import com.belraro.jianzhi_1.sk.ui.fragment.mine.QAFragment
import com.belraro.jianzhi_1.sk.ui.fragment.mine.ReleaseManagementFragment
import com.tamsiree.rxkit.RxSPTool
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The Me tab shows the server's profile and balance; logging out there leads to login, and the next account shows its own. */
@RunWith(RobolectricTestRunner::class)
class MeTest {
    @get:Rule
    val app = RunningApp()

    @Test
    fun theMeTabShowsTheServersProfileAndBalance() {
        app.start()
        val token = app.login()
        app.call("/account/signIn", "token" to token)
        val me = app.openMe()
        // The expected profile is fetched after the sign-in, so it matches what the tab loads.
        val info = app.call("/account/userInfo", "token" to token).getAsJsonObject("data")
        val money = info.getAsJsonObject("userEarn")["money"].asString
        // Only the balance is awaited. Once it shows, the other figures are checked against a
        // single snapshot of the tab's texts.
        app.waitUntil("no balance") { money in app.texts(me.requireView()) }
        val shown = app.texts(me.requireView())
        assertTrue(shown.contains(info.getAsJsonObject("user_info")["nickname"].asString))
        // The expected 已绑定 label assumes that login() without a number logs in 13800000000.
        assertTrue(shown.contains("已绑定:13800000000"))
        assertTrue(shown.contains(info.getAsJsonObject("userEarn")["totalearned"].asString))
    }

    @Test
    fun loggingOutLeadsToLoginAndTheNextAccountShowsItsOwnProfile() {
        app.start()
        app.login("13800000000")
        val me = app.openMe()
        app.waitUntil("no profile") { "已绑定:13800000000" in app.texts(me.requireView()) }

        app.tapMeRow("退出登录")
        assertTrue(app.current() is LoginFragment)
        // Logout must also clear the stored token to an empty string.
        assertEquals("", RxSPTool.getString(app.activity, "token"))

        app.login("13800000002")
        // The same me fragment from before the logout is expected to switch to the second
        // account's number, so the Me page must refresh in place.
        app.waitUntil("still the old profile") { "已绑定:13800000002" in app.texts(me.requireView()) }
    }

    /** The Me tab's 悬赏记录 row opens the user's task records. */
    @Test
    fun theRewardRecordRowOpensTheTaskRecords() {
        app.start()
        app.login()
        app.openMe()
        app.tapMeRow("悬赏记录")
        // The row's page is checked right after the tap, with no wait.
        assertTrue(app.current() is ReleaseManagementFragment)
    }

    /** The customer service picture shows once when asked for, not again each time the Me tab comes back. */
    @Test
    fun theCustomerServicePictureShowsOnceNotOnEachReturn() {
        app.start()
        app.login()
        app.tap(app.openMe().requireView().findViewById<View>(R.id.callServer))
        app.waitUntil("no picture") { picture() != null }
        app.tap(picture()!!.findViewById<View>(R.id.ivCancel))
        // Cancelling must leave no showing picture dialog.
        assertNull(picture())

        app.tapMeRow("常见问题")
        app.tap((app.current() as QAFragment).requireView().findViewById<View>(R.id.toolbar_back))
        // The idle gives the Me tab time to come back and run whatever it does on return before
        // the check.
        app.idle(500)
        assertTrue(app.current() is MainFragment)
        // Returning to the Me tab must not reopen the picture that was dismissed earlier.
        assertNull("the picture opened again", picture())
    }

    /**
     * Takes the last showing dialog with the iVShopping view, or null when none is showing.
     */
    private fun picture() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.iVShopping) != null }
}
