/*
 * Checks the commission leaderboard with two accounts. One is the logged-in user; the other logs
 * in through the SMS-code endpoints, and its only action is a sign-in. The list must show both:
 * the signed-in account first at +0.1元, and the user second at +0元.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.mine

import androidx.recyclerview.widget.RecyclerView
import com.belraro.jianzhi_1.R
import com.belraro.jianzhi_1.sk.RunningApp
import com.belraro.jianzhi_1.sk.call
import com.belraro.jianzhi_1.sk.ui.fragment.main.openMe
import com.belraro.jianzhi_1.sk.ui.fragment.main.tapMeRow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The commission leaderboard ranks the users by what they have earned, in yuan. */
@RunWith(RobolectricTestRunner::class)
class TalentTest {
    @get:Rule
    val app = RunningApp()

    @Test
    fun leaderboardRanksUsersByTheirEarnings() {
        app.start()
        val me = nickname(app.login())
        app.call("/account/loginMsg", "mobile" to "13900000008")
        // The SMS code is read from the test server, which issues it on the loginMsg call just
        // before, so that call has to come first.
        val other = app.call("/account/loginphone", "mobile" to "13900000008", "code" to app.server.smsCode("13900000008")!!)
            .getAsJsonObject("data")["token"].asString
        app.call("/account/signIn", "token" to other)

        app.openMe()
        app.tapMeRow("佣金达人")
        val rows = (app.current() as TalentFragment).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        app.waitUntil("no leaderboard") { rows.childCount == 2 }
        assertEquals(listOf("1", nickname(other), "+0.1元"), app.texts(rows.getChildAt(0)))
        assertEquals(listOf("2", me, "+0元"), app.texts(rows.getChildAt(1)))
    }

    /**
     * The answer from app.call is read through its data field to reach user_info, unlike the
     * app.post answers used in the other tests.
     */
    private fun nickname(token: String) =
        app.call("/account/userInfo", "token" to token).getAsJsonObject("data").getAsJsonObject("user_info")["nickname"].asString
}
