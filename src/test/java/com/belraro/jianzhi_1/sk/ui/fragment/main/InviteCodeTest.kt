/*
 * Creates an inviter account on the server and reads its invite code, then logs a different user
 * into the app. That user enters the code through the Task tab's dialog. The outcome is checked
 * both in the tab's LiveData and on the server, for the invitee and for the inviter.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.main

import android.view.View
import android.widget.EditText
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

/** An inviter's code entered from the Task tab ties the user to the inviter; the row then shows it done. */
@RunWith(RobolectricTestRunner::class)
class InviteCodeTest {
    @get:Rule
    val app = RunningApp()

    @Test
    fun theInvitersCodeIsAcceptedAndTheRowIsDone() {
        // loginMsg must run first so the server has an SMS code for the inviter's number.
        app.call("/account/loginMsg", "mobile" to "13900000005")
        val inviter = app.call("/account/loginphone", "mobile" to "13900000005", "code" to app.server.smsCode("13900000005")!!)
            .getAsJsonObject("data")["token"].asString
        // The code comes from the inviter's own noobTask data, so it is a code the server issued.
        val code = app.call("/account/noobTask", "token" to inviter).getAsJsonObject("data")["inviteCode"].asString
        app.start()
        val token = app.login()
        app.tap(app.activity.findViewById<View>(R.id.menu_task))
        val task = app.page<TaskFragment>()
        // Waiting for is_fill_invitecode to be 0 proves both that the rows have loaded and that
        // the code was not yet filled.
        app.waitUntil("no task rows") { task.mViewModel.data.value?.is_fill_invitecode == 0 }

        app.tap("填写邀请码")
        app.waitUntil("no input dialog") { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.ivSure) != null } }
        val dialog = ShadowDialog.getShownDialogs().first { it.isShowing && it.findViewById<View>(R.id.ivSure) != null }
        // The code is typed into the dialog's text field before its ivSure button is tapped.
        dialog.findViewById<EditText>(R.id.tvMsg).setText(code)
        app.tap(dialog.findViewById<View>(R.id.ivSure))

        // The row turns done only when the tab's LiveData reports 1, i.e. after the app reloads
        // the task data.
        app.waitUntil("row not done") { task.mViewModel.data.value?.is_fill_invitecode == 1 }
        // The server must agree for the invitee.
        assertEquals(1, app.call("/account/noobTask", "token" to token).getAsJsonObject("data")["is_fill_invitecode"].asInt)
        // The inviter must show exactly one reward log entry for this single invitee.
        assertEquals(1, app.call("/account/inviteRewardsLog", "token" to inviter).getAsJsonObject("data").getAsJsonArray("list").size())
        // the inviter's 新人福利 for a first invitee is credited by the server (the app claims no such row)
        assertEquals(2, app.call("/account/newfuli", "token" to inviter).getAsJsonObject("data")["firstinvite"].asInt)
    }
}
