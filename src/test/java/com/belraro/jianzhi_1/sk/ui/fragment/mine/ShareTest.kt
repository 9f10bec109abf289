/*
 * Checks the invite screen against the test server using two accounts. The logged-in user's uid
 * serves as the invite code. A second account enters it through inviteRewards and becomes the
 * apprentice whose nickname and withdrawal the screen must list; the same uid must also appear in
 * the shared text. All server state is set up with app.post before 邀请 is tapped, so the screen's
 * first load already sees it.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.mine

import android.content.Intent
import com.belraro.jianzhi_1.sk.RunningApp
import com.belraro.jianzhi_1.sk.page
import com.belraro.jianzhi_1.sk.ui.fragment.task.RulesFragment
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShareTest {
    @get:Rule
    val app = RunningApp()

    /** A friend who entered my invite code is my apprentice; tapped, its log shows its withdrawal. */
    @Test
    fun anApprenticeAndItsWithdrawalShow() {
        app.start()
        // The uid read here is what the friend later sends as its inviteCode, and it is also what
        // the screen and the shared text must show.
        val master = app.post("/account/userInfo", "token" to app.login()).asJsonObject
            .getAsJsonObject("user_info")["uid"].asString
        val friend = app.phone("13900000000")
        app.post("/account/inviteRewards", "token" to friend, "inviteCode" to master)
        val name = app.post("/account/userInfo", "token" to friend).asJsonObject.getAsJsonObject("user_info")["nickname"].asString
        // A withdrawal of 0.5 puts an entry in the apprentice's log, which the log page must show
        // formatted as 0.50.
        app.post("/pay/withdrawal", "token" to friend, "aliid" to "f@example.com", "aliname" to "李四", "account" to "0.5")
        app.tap("邀请")
        val share = app.page<ShareFragment>()
        app.waitUntil("no apprentice") { name in app.texts(share.requireView()) }
        assertTrue(master in app.texts(share.requireView()))
        app.tap(share.mDatabind.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView)
        app.waitUntil("no apprentice's log") { "徒弟提现" in app.texts(app.current().requireView()) }
        assertTrue("0.50" in app.texts(app.current().requireView()))
    }

    /** 微信分享 hands the system's share sheet a text that holds my invite code, for the friend to enter. */
    @Test
    fun theSharedTextHoldsMyInviteCode() {
        app.start()
        val code = app.post("/account/userInfo", "token" to app.login()).asJsonObject
            .getAsJsonObject("user_info")["uid"].asString
        app.tap("邀请")
        val share = app.page<ShareFragment>()
        app.waitUntil("no invite code") { code in app.texts(share.requireView()) }
        app.tap("微信分享", share.requireView())
        // The next started activity is the chooser, which carries the actual share intent in
        // EXTRA_INTENT. The invite code is looked for in that inner intent's text.
        val sheet = shadowOf(app.activity).nextStartedActivity
        assertTrue(code in sheet.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!)
    }

    /** The share screen's rules button shows the invite rules the server holds. */
    @Test
    fun theInviteRulesShow() {
        app.start()
        app.login()
        app.tap("邀请")
        app.tap("规则", app.page<ShareFragment>().requireView())
        val rules = app.current() as RulesFragment
        // The rules are matched as part of any text on the page, not as a whole text.
        app.waitUntil("no rules") { app.texts(rules.requireView()).any { "邀请好友填写你的邀请码" in it } }
    }
}
