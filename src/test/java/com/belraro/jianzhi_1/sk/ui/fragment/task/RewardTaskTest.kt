/*
 * Drives the worker side of reward tasks through the running app, with tasks published beforehand
 * through app.publishTask. taskList starts the app and logs in on its first use in a test, so each
 * test publishes before that first call and the server already holds the task. receive, started
 * and handedIn build on one another, taking a task from received to started to handed in. pick
 * answers the picture selector's listener directly with files written to the cache, and records
 * opens the reward record page on a tab and waits for a given row count.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.task

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belraro.jianzhi_1.R
import com.belraro.jianzhi_1.sk.RunningApp
import com.belraro.jianzhi_1.sk.call
import com.belraro.jianzhi_1.sk.nextTap
import com.belraro.jianzhi_1.sk.publishTask
import com.belraro.jianzhi_1.sk.tapOnHome
import com.belraro.jianzhi_1.sk.ui.fragment.game.NewbieTaskFragment
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** A worker browses the reward tasks, receives one, starts it, hands in screenshots, or gives it up. */
@RunWith(RobolectricTestRunner::class)
class RewardTaskTest {
    @get:Rule
    val app = RunningApp()

    /**
     * Holds the publisher token from the last publishTask. It is used to audit the worker's
     * submission through the server.
     */
    private var publisher = ""
    /**
     * JUnit creates a new instance for each test, so this flag is false again in every test and
     * login happens once per test.
     */
    private var loggedIn = false

    /** The 悬赏任务 grid of the logged-in user, opened with 首页's 高额, filled from the server's home answer. */
    private fun taskList(): RecyclerView {
        if (!loggedIn) {
            // It has to be set before start for there to be a 首页 whose 高额 can be tapped.
            app.server.set("senddevinfo", "200")  // the switch that shows 首页
            app.start()
            app.login()
            loggedIn = true
        }
        // Tapping 高额 is skipped when the grid is already current, so repeat calls from that screen
        // do not navigate again.
        if (app.current() !is TaskListFragment) app.tapOnHome("高额")
        val grid = (app.current() as TaskListFragment).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        app.waitUntil("no categories") { grid.childCount > 0 }
        return grid
    }

    /** Taps the first category and returns the task page it opens, its detail loaded. */
    private fun receive(): GetTaskFragment {
        app.tap(taskList().getChildAt(0))
        // The wait is on the view model's detail, not only on the fragment, so callers can read
        // the task right away.
        app.waitUntil("the task page did not open") { (app.current() as? GetTaskFragment)?.mViewModel?.detail?.value != null }
        return app.current() as GetTaskFragment
    }

    /** A received task, started. */
    private fun started(): GetTaskFragment {
        publisher = app.publishTask("关注公众号")
        val page = receive()
        app.tap("开始任务")
        // if_start_task turning 1 in the loaded detail is what marks the task as started.
        app.waitUntil("not started") { page.mViewModel.detail.value!!.if_start_task == 1 }
        return page
    }

    /** Taps the add-screenshot tile and picks [names], files the phone holds, in the gallery it opens. */
    private fun pick(page: GetTaskFragment, vararg names: String) {
        // The add-screenshot tile is the first child of the adapter's footer.
        app.tap(page.choseImgAdapter.footerLayout!!.getChildAt(0))
        val picked = names.map { name ->
            val file = File(app.activity.cacheDir, name).apply { writeBytes(byteArrayOf(0x89.toByte(), 0x50) + name.toByteArray()) }
            LocalMedia().apply { path = file.path }
        }
        // The files are handed to the listener the selector registered, as the gallery would
        // answer, and the idle lets the page show them.
        PictureSelectionConfig.listener.onResult(picked.toMutableList())
        app.idle(100)
    }

    @Test
    fun theListShowsEachCategoryThatHasTasksToReceive() {
        app.publishTask("关注公众号", price = "1.50")
        val grid = taskList()
        assertEquals(1, grid.childCount)
        // Only the category that has tasks shows. It reads 剩余5单, and its third text must hold the
        // price of 1.50.
        assertEquals(listOf("下载APP", "剩余5单"), app.texts(grid.getChildAt(0)).take(2))
        assertTrue(app.texts(grid.getChildAt(0))[2], app.texts(grid.getChildAt(0))[2].contains("1.50"))
    }

    @Test
    fun tappingACategoryReceivesItsTaskAndShowsIt() {
        app.publishTask("关注公众号")
        val page = receive()
        assertTrue(app.texts(page.requireView()).containsAll(listOf("关注公众号", "打开链接，截图2张")))
    }

    @Test
    fun startingABrowserTaskOpensItsLinkAndMarksItStarted() {
        app.publishTask("关注公众号")
        val page = receive()
        app.tap("开始任务")
        app.waitUntil("not started") { page.mViewModel.detail.value!!.if_start_task == 1 }
        val opened = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // Starting a task that opens in the browser fires an ACTION_VIEW intent carrying the
        // task's link.
        assertEquals("http://example.com/task", opened.dataString)
    }

    @Test
    fun screenshotsAsManyAsTheExamplesCompleteTheTask() {
        val page = started()
        pick(page, "shot1.png")
        app.tap("完成任务")
        // With one screenshot against the examples' count, the page refuses with this toast and
        // stays open.
        assertEquals("截图数量需与示例图数量一致", ShadowToast.getTextOfLatestToast())
        // After the second pick the page holds two screenshots, and the tap then completes the
        // task.
        pick(page, "shot2.png")
        app.nextTap()
        app.tap("完成任务")
        app.waitUntil("not completed") { app.current() !is GetTaskFragment }
        assertEquals("任务完成", ShadowToast.getTextOfLatestToast())
    }

    /** Hands in two screenshots for a started task; the page closes. */
    private fun handedIn(): GetTaskFragment {
        val page = started()
        pick(page, "shot1.png", "shot2.png")
        app.tap("完成任务")
        app.waitUntil("not completed") { app.current() !is GetTaskFragment }
        return page
    }

    /** The user's 悬赏记录 on tab [tab] (0 进行中 .. 6 申诉失败), once its list has [rows] rows. */
    private fun records(tab: Int, rows: Int = 1): RecyclerView {
        val page = app.open(R.id.action_to_reward_record).requireView()
        // The status tab is chosen by its child index in the title list.
        app.tap(page.findViewById<RecyclerView>(R.id.titleRecyclerView).getChildAt(tab))
        // the list is in the view tree only while no loading or empty layout stands in its place
        app.waitUntil("no records") { page.findViewById<RecyclerView>(R.id.infRecycler)?.run { isShown && childCount == rows } == true }
        return page.findViewById(R.id.infRecycler)
    }

    @Test
    fun theRecordsListTheHandedInTaskUnderReviewWithItsScreenshots() {
        // The task id from the page is kept so it can be compared with the record that gets
        // opened.
        val id = handedIn().mViewModel.id
        assertTrue(app.texts(records(1).getChildAt(0)).contains("关注公众号"))
        // A new records page is opened for the tap, and its first row leads to that task's info
        // page.
        app.tap(records(1).getChildAt(0))
        app.idle(300)
        val info = app.current() as TaskInfoFragment
        app.waitUntil("no detail") { info.mViewModel.detail.value != null }
        // The page's id is a string while the info page holds an Int, hence the toInt.
        assertEquals(id.toInt(), info.mViewModel.id.value)
        // Both handed-in screenshots must be listed on the info page.
        assertEquals(2, info.requireView().findViewById<RecyclerView>(R.id.imgRecycler).adapter!!.itemCount)
    }

    @Test
    fun aRejectedTaskIsAppealedWithAReason() {
        val id = handedIn().mViewModel.id
        // type 2 with a reason rejects the submission, and that reason must then show on the info
        // page.
        app.call("/home/user/subTaskAudit", "token" to publisher, "id" to id, "type" to "2", "audit_refuse_reason" to "截图不符")
        app.tap(records(3).getChildAt(0))
        val info = app.current() as TaskInfoFragment
        app.waitUntil("no detail") { info.mViewModel.detail.value != null }
        app.idle(100)
        assertTrue("审核不通过：截图不符" in app.texts(info.requireView()).joinToString())
        // A rejected task's info page must not offer a 通过 text.
        assertTrue("通过" !in app.texts(info.requireView()))
        app.tap("申诉")
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.tvMsg).setText("两张截图都对")
        app.tap(dialog.findViewById<View>(R.id.ivSure))
        app.waitUntil("the appeal did not close the page") { app.current() !is TaskInfoFragment }
        // After the appeal the record moves to tab 4, where one row is expected.
        records(4)
    }

    @Test
    fun givingUpATaskFreesItAndShieldingItHidesItsCategory() {
        started()
        app.tap("放弃任务")
        app.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.ivSure))
        app.waitUntil("the page did not close") { app.current() !is GetTaskFragment }
        // A task that was given up is listed on tab 5.
        records(5)
        app.back()
        // Receiving again works because giving the task up freed it.
        receive()
        app.tap("屏蔽任务")
        app.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.ivSure))
        app.waitUntil("the page did not close") { app.current() !is GetTaskFragment }
        val list = app.open(R.id.action_to_task_list).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        app.idle(500)
        // Shielding hides the only category, so after the wait the reopened list must still be
        // empty.
        assertEquals(0, list.childCount)
    }

    @Test
    fun theFirstApprovedTaskMakesItsNewbieRewardClaimable() {
        val id = handedIn().mViewModel.id
        // type 1 approves the submission. It is this worker's first approved task, which the
        // newbie reward depends on.
        app.call("/home/user/subTaskAudit", "token" to publisher, "id" to id, "type" to "1", "audit_refuse_reason" to "")
        val welfare = app.open(R.id.action_to_newbieTaskFragment) as NewbieTaskFragment
        val label = welfare.requireView().findViewById<TextView>(R.id.tvfirsttask)
        // The label reads 可领取 once the approval counts, and after the tap it must turn to 已领取.
        app.waitUntil("not claimable") { label.text == "可领取" }
        app.tap(label)
        app.waitUntil("not claimed") { label.text == "已领取" }
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast())
    }
}
