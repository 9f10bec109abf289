/*
 * Drives the publisher side of tasks through the running app: releasing a task from the hub,
 * managing it once it is online, passing a worker's submission, the category grid's example, and
 * the hub's finance page. release walks the whole form from the hub and returns the text of the
 * cost confirmation. manager opens 任务管理 on a status tab, confirm taps the sure button of the
 * latest dialog, and field finds a form box by its label. Tests top up the account before
 * releasing, since release spends from the balance, and the worker's side is played through direct
 * server calls in workerSubmits.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.releasetask

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.RunningApp
import com.belraro.jianzhi_1.sk.nextTap
import com.belraro.jianzhi_1.sk.viewWithText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ReleaseTaskTest {
    @get:Rule
    val app = RunningApp()

    /**
     * A single publisher account is shared by every test, and each test logs it in and tops it up
     * itself.
     */
    private val mobile = "13800000000"

    /** The row at [position] of the list [id] on [screen], once the server's rows have arrived. */
    private fun row(screen: Fragment, id: Int, position: Int): View {
        val list = screen.requireView().findViewById<RecyclerView>(id)
        // The list fills only after the server answers, so the holder at the position is waited
        // for before its view is returned.
        app.waitUntil("no row $position") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Confirms the popup on screen (taps its ivSure button), after typing [input] when it asks for one. */
    private fun confirm(input: String? = null): String {
        // The idle before the lookup gives the popup time to show, and the idle after the tap lets
        // its effect settle before the caller goes on.
        app.idle(300)
        val dialog = ShadowDialog.getLatestDialog()
        val message = dialog.findViewById<TextView>(R.id.tvMsg)
        // A popup that asks for input uses tvMsg as an EditText, so this cast only holds when
        // input is passed.
        if (input != null) (message as EditText).setText(input)
        app.tap(dialog.findViewById(R.id.ivSure))
        app.idle(300)
        // The text is read after the tap. For a plain confirmation it is the question that was
        // shown, which release returns as the cost.
        return message.text.toString()
    }

    /** The box of the form row labelled [label] on [screen]. */
    private fun field(screen: Fragment, label: String) =
        (viewWithText(screen.requireView(), label)!!.parent as ViewGroup).getChildAt(1) as EditText

    /** The publisher hub (我要发布), once its instructions have arrived. */
    private fun hub(): Fragment {
        val hub = app.open(R.id.action_to_release_main)
        app.waitUntil("no instructions") { "发布说明" in app.texts(hub.requireView()) }
        return hub
    }

    /**
     * Releasing as the user does it from the hub: 发布任务, a category tile, the form filled, 操作配置 (the form keeps what was
     * typed and shows the configuration chosen), an example image from the gallery, 发布 and the cost confirmation;
     * ends on the category grid the app returns to.
     */
    private fun release(title: String, review: Int = 1, price: String = "0.50", copies: String = "5"): String {
        hub()
        app.nextTap()
        app.tap("发布任务")
        app.tap(row(app.current(), R.id.recyclerView, 0))
        val form = app.current() as ReleaseTaskFragment
        val labels = listOf("任务标题", "任务说明", "单价(元)", "发放份数")
        val typed = listOf(title, "打开APP，截图2张", price, copies)
        labels.forEachIndexed { i, label -> field(form, label).setText(typed[i]) }
        val reviews = arrayOf("免审", "发布方审核", "平台审核")
        // review is a 1-based index into reviews. At 1, the default 免审 is left as it is and no
        // dialog is opened, but the later assertion still checks that the form shows it.
        if (review != 1) {
            app.tap("审核方式")
            // The option is looked up in the latest dialog's decor view, so the tap lands on the
            // choice there and not on a text on the form with the same words.
            app.tap(reviews[review - 1], ShadowDialog.getLatestDialog().window!!.decorView)
        }
        app.nextTap()
        app.tap("操作配置")
        val config = row(app.current(), R.id.recyclerView, 0)
        // The first text of the first configuration row is what the form must show once that row
        // has been chosen.
        val chosen = app.texts(config).first()
        app.tap(config)
        app.idle(300)
        // Going to the configuration screen and coming back must not lose what was typed in any of
        // the four boxes.
        assertEquals(typed, labels.map { field(form, it).text.toString() })
        assertEquals(listOf(chosen, reviews[review - 1]),
            listOf("操作配置", "审核方式").map { ((viewWithText(form.requireView(), it)!!.parent as ViewGroup).getChildAt(1) as TextView).text.toString() })
        field(form, "任务链接").setText("http://example.com/app")
        val images = form.requireView().findViewById<RecyclerView>(R.id.choseRecyclerView).adapter as BaseQuickAdapter<*, *>
        val add = images.headerLayout!!.getChildAt(0)
        // requestRectangleOnScreen scrolls the form so that the add tile is on screen before it is
        // tapped.
        add.requestRectangleOnScreen(Rect(0, 0, add.width, add.height), true)  // the user scrolls down to it
        app.tap(add)
        // the gallery (another app) hands back the picture the user chose
        val picture = File.createTempFile("case", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The listener the selector set up when it opened is called directly with one LocalMedia
        // that points to a small temporary file, as the gallery would answer.
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { path = picture.path }))
        // The button tapped is the first child of the parent of the 发布 text.
        app.tap((viewWithText(form.requireView(), "发布")!!.parent as ViewGroup).getChildAt(0))
        // The cost confirmation is the next dialog, and its message is returned so the tests can
        // compare it.
        val cost = confirm()
        app.waitUntil("not released") { ShadowToast.getTextOfLatestToast() == "发布成功" }
        app.idle(300)
        return cost
    }

    /** 任务管理 from the hub on the given status tab (0 审核中, 1 上线中, 2 已完成, 3 已暂停, 4 已下线). */
    private fun manager(tab: Int): Fragment {
        hub()
        app.nextTap()
        app.tap("任务管理")
        val m = app.current()
        // The row at index tab in the title list selects the status, and the idle lets that tab's
        // list load before the caller reads it.
        app.tap(row(m, R.id.titleRecyclerView, tab))
        app.idle(300)
        return m
    }

    /**
     * A task released from a category, at the price and copies typed, is online in 任务管理; the screens shown
     * again show their data again: the category grid after 发布成功, and the hub its 发布说明 and the balance less the cost.
     */
    @Test
    fun aReleasedTaskIsOnline() {
        app.start()
        app.login(mobile)
        app.server.recharge(mobile, "100")
        // The hub's balance text must reflect the 100 topped up just before.
        assertTrue("账户余额：100.00" in app.texts(hub().requireView()))
        // A price of 0.60 and 6 copies are typed, and the confirmation must quote 2.88 for the 6
        // copies.
        assertEquals("是否确定花费2.88元，发布6份任务", release("下载测试", price = "0.60", copies = "6"))
        val grid = app.current()
        assertTrue(grid is ReleaseTaskRTFragment)
        row(grid, R.id.recyclerView, 0)
        app.tap(grid.requireView().findViewById<View>(com.belraro.jianzhi_1.R.id.toolbar_back))
        val hub = app.current()
        assertTrue(hub is ReleaseTaskMainFragment)
        app.waitUntil("no instructions on return") { "发布说明" in app.texts(hub.requireView()) }
        // Back on the hub, the balance must have dropped by exactly the confirmed cost: 100.00 −
        // 2.88 = 97.12.
        app.waitUntil("balance not refreshed") { "账户余额：97.12" in app.texts(hub.requireView()) }
        // Tab 1 is 上线中, and a task released with the default 免审 is expected there straight away.
        val online = manager(1)
        assertTrue("下载测试" in app.texts(online.requireView()))
    }

    /** Copies added to an online task show in its row; paused, it leaves 上线中 for 已暂停. */
    @Test
    fun aReleasedTaskTakesMoreCopiesAndPauses() {
        app.start()
        app.login(mobile)
        app.server.recharge(mobile, "100")
        release("加份任务")
        val m = manager(1)
        app.tap(row(m, R.id.infRecycler, 0).findViewById<View>(R.id.tvTaskAddNumber))
        // Adding 3 copies to the default 5 gives the 发放份数:8 that the row must show.
        confirm("3")
        app.waitUntil("no copies added") { "发放份数:8" in app.texts(m.requireView()) }
        app.tap(row(m, R.id.infRecycler, 0).findViewById<View>(R.id.tvTaskSuspendRestore))
        confirm()
        // Pausing takes the task off the 上线中 list, and tab 3, 已暂停, must then list it.
        app.waitUntil("still online") { "加份任务" !in app.texts(m.requireView()) }
        app.tap(row(m, R.id.titleRecyclerView, 3))
        app.waitUntil("not paused") { "加份任务" in app.texts(m.requireView()) }
    }

    /** A worker logs in, takes the task of category 1, starts it and hands in one screenshot; returns the token. */
    private fun workerSubmits(mobile: String): String {
        val token = app.phone(mobile)
        // The worker receives a task of category 1 by its first_id, and the id returned is used to
        // start and complete that task.
        val id = app.post("/home/task/taskReceive", "token" to token, "first_id" to "1").asJsonObject["id"].asString
        app.post("/home/task/startTask", "token" to token, "id" to id)
        // img is sent as the text of a JSON array that holds one file name.
        app.post("/home/task/complateTask", "token" to token, "id" to id, "img" to "[\"shot.png\"]")
        return token
    }

    /** The publisher opens a worker's submission from 审核管理 and passes it; it leaves 审核中 and the worker is paid. */
    @Test
    fun thePublisherPassesASubmission() {
        app.start()
        app.login(mobile)
        app.server.recharge(mobile, "100")
        // review = 2 picks 发布方审核, so the worker's submission has to go through the publisher's
        // 审核管理.
        release("审核任务", review = 2)
        val worker = workerSubmits("13900000000")
        val audit = app.open(R.id.action_to_audit)
        app.tap(row(audit, R.id.recyclerView, 0))
        app.waitUntil("no detail") { "审核通过" in app.texts(app.current().requireView()) }
        app.tap("审核通过")
        app.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.ivSure))
        // Passing a submission returns to the audit list, which must then no longer hold the task.
        app.waitUntil("still to audit") { app.current() == audit && "审核任务" !in app.texts(audit.requireView()) }
        // The worker's earnings must equal the default price of 0.50 for the one copy it did.
        assertEquals("0.50", app.post("/account/userInfo", "token" to worker).asJsonObject.getAsJsonObject("userEarn")["money"].asString)
    }

    /** The category grid's 查看示例 shows the example once; back from a category, the grid shows it no more. */
    @Test
    fun theExampleShowsOnlyWhenAsked() {
        app.start()
        app.login(mobile)
        hub()
        app.nextTap()
        app.tap("发布任务")
        val grid = app.current()
        app.tap("查看示例", grid.requireView())
        app.waitUntil("no example") { ShadowDialog.getLatestDialog()?.isShowing == true }
        app.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.ivCancel))
        app.tap(row(grid, R.id.recyclerView, 0))
        app.back()
        assertTrue(app.current() is ReleaseTaskRTFragment)
        // Going back from a category to the grid must not show the example again, so no dialog at
        // all may be left showing.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }

    /** The publisher hub shows its instructions, and its 资金明细 (财务信息) lists the operator's top-up. */
    @Test
    fun theHubShowsTheFinanceInfo() {
        app.start()
        app.login(mobile)
        app.server.recharge(mobile, "100")
        hub()
        app.nextTap()
        app.tap("资金明细")
        val finance = app.current()
        app.waitUntil("no top-up") { "充值" in app.texts(finance.requireView()) }
        // The amount is looked for inside the joined texts, so it also matches when it is only
        // part of a longer text.
        assertTrue("100.00" in app.texts(finance.requireView()).joinToString())
    }
}
