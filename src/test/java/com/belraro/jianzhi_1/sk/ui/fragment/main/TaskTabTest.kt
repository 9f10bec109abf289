/*
 * Covers the Task tab's newbie rows. taskTab logs in, opens the tab and waits for its data. state
 * reads a row's state label as the last text in the parent of the view titled with the row's name,
 * so it relies on the label being last. One test checks the rows and their links. The other
 * watches the five daily videos, then finishes a money task through server calls and reopens the
 * tab to see both rows done.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.main

import android.view.View
import com.belraro.jianzhi_1.R
import com.belraro.jianzhi_1.sk.RunningApp
import com.belraro.jianzhi_1.sk.call
import com.belraro.jianzhi_1.sk.nextTap
import com.belraro.jianzhi_1.sk.page
import com.belraro.jianzhi_1.sk.publishTask
import com.belraro.jianzhi_1.sk.ui.fragment.releasetask.ReleaseTaskMainFragment
import com.belraro.jianzhi_1.sk.viewWithText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Task tab's newbie rows, each with its reward and state, and the reward video row. */
@RunWith(RobolectricTestRunner::class)
class TaskTabTest {
    @get:Rule
    val app = RunningApp()

    /** Logs in and taps 任务 in the bottom bar; returns the tab once its rows have come. */
    private fun taskTab(): TaskFragment {
        app.start()
        app.login()
        app.tap(app.activity.findViewById<View>(R.id.menu_task))
        val tab = app.page<TaskFragment>()
        // The rows come from the LiveData. The idle after it lets them bind before any text is
        // read.
        app.waitUntil("no task rows") { tab.mViewModel.data.value != null }
        app.idle(300)
        return tab
    }

    /** The state label of the row titled [title]. */
    private fun state(tab: TaskFragment, title: String): String =
        app.texts(viewWithText(tab.requireView(), title)!!.parent as View).last()

    @Test
    fun theRowsShowTheirRewardsAndTheReleaseRowOpensThePublisherHub() {
        val tab = taskTab()
        val texts = app.texts(tab.requireView())
        // The tab's texts serve as the failure message, so a missing row shows what was there.
        assertTrue(texts.toString(), texts.containsAll(listOf("填写邀请码", "绑定手机号", "完成首次提现", "发布一个任务", "邀请好友提现")))
        assertEquals("去完成", state(tab, "发布一个任务"))
        // The phone row is already done, since the account logged in with a phone number.
        assertEquals("已完成", state(tab, "绑定手机号"))
        app.tap("发布一个任务")
        app.idle(300)
        assertTrue(app.current() is ReleaseTaskMainFragment)
    }

    /** The day's five videos mark the video row done, not the money-task row, which a task passed marks done. */
    @Test
    fun watchingTheDaysRewardVideosMarksTheVideoRowDone() {
        app.server.set("senddevinfo", "200")
        val tab = taskTab()
        // Before each of the five taps the row must still read 去完成, so it may turn done only after
        // the fifth.
        repeat(5) {
            assertEquals("去完成", state(tab, "观看激励视频"))
            app.tap("观看激励视频")
            app.nextTap()
        }
        app.waitUntil("the video row is not done") { state(tab, "观看激励视频") == "已完成" }
        // Videos alone must not mark the money-task row done.
        assertEquals("去完成", state(tab, "完成一个赚钱任务"))
        val token = com.tamsiree.rxkit.RxSPTool.getString(app.activity, "token")
        // The server counts all five videos as 5/5.
        assertEquals("5/5", app.call("/account/noobTask", "token" to token).getAsJsonObject("data")["pangolin_ads_num"].asString)
        // a reward task done, and passed by its publisher; the tab shown again
        val publisher = app.publishTask("关注公众号")
        val id = app.post("/home/task/taskReceive", "token" to token, "first_id" to "1").asJsonObject["id"].asString
        app.post("/home/task/startTask", "token" to token, "id" to id)
        // The proof images are sent as a JSON array of two names.
        app.post("/home/task/complateTask", "token" to token, "id" to id, "img" to """["a.png","b.png"]""")
        // The publisher's audit with type 1 passes the task.
        app.post("/home/user/subTaskAudit", "token" to publisher, "id" to id, "type" to "1")
        // Switching to another tab and back makes the Task tab reload its rows.
        app.tap(app.activity.findViewById<View>(R.id.menu_send))
        app.tap(app.activity.findViewById<View>(R.id.menu_task))
        app.waitUntil("the task row is not done") { state(tab, "完成一个赚钱任务") == "已完成" }
        // The video row stays done after the reload.
        assertEquals("已完成", state(tab, "观看激励视频"))
    }
}
