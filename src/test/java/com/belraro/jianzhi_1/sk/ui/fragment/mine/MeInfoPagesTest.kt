/*
 * Drives the running app through the Me tab's three text rows and checks what each one shows, all
 * of it read from the test server's settings. Each test goes through meRow, which starts the app,
 * logs in and taps the row by its label. It then waits on the page or dialog that row produces.
 * The FAQ test reads list rows through row, which scrolls a position into view first, because a
 * RecyclerView only has holders for positions it has laid out.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.mine

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belraro.jianzhi_1.R
import com.belraro.jianzhi_1.sk.RunningApp
import com.belraro.jianzhi_1.sk.ui.fragment.main.openMe
import com.belraro.jianzhi_1.sk.ui.fragment.main.tapMeRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The Me tab's text pages: FAQ, about us and the level explanation, each from the server's settings. */
@RunWith(RobolectricTestRunner::class)
class MeInfoPagesTest {
    @get:Rule
    val app = RunningApp()

    /** Logs in, opens the Me tab and taps its row reading [label]. */
    private fun meRow(label: String) {
        // The order matters: the Me tab can only be reached after start and login, and the idle
        // gives the tab time to lay out its rows before one is tapped by its text.
        app.start()
        app.login()
        app.openMe()
        app.idle(500)
        app.tapMeRow(label)
    }

    /** A menu button opens its section of questions, and a question opens its answer. */
    @Test
    fun faqMenuOpensItsSectionAndAQuestionItsAnswer() {
        meRow("常见问题")
        app.waitUntil("no FAQ page") { app.current() is QAFragment }
        val qa = (app.current() as QAFragment).requireView()
        val rows = qa.findViewById<RecyclerView>(R.id.recyclerview)
        // Six collapsed rows come first. Each later count tracks one expansion: opening a section
        // adds its single question (7), and opening that question adds its answer (8).
        app.waitUntil("no sections") { rows.adapter!!.itemCount == 6 }
        app.tap("提现问题", qa)
        app.waitUntil("section not opened") { rows.adapter!!.itemCount == 7 }
        // The opened section header sits at position 4, with its only question directly below it
        // at 5, so the answer is expected at 6.
        assertEquals(listOf("提现问题", "多久到账？"), listOf(4, 5).map { row(rows, it) })
        app.tap(rows.findViewHolderForAdapterPosition(5)!!.itemView)
        app.waitUntil("answer not shown") { rows.adapter!!.itemCount == 8 }
        assertEquals("提交提现后一般1个工作日内到账。", row(rows, 6))
    }

    /** The text of a row, scrolled into view. */
    private fun row(rows: RecyclerView, position: Int): String {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the list is scrolled there and given time to bind it first. single() fails if the row
        // holds more or fewer than one text.
        rows.scrollToPosition(position)
        app.idle(100)
        return app.texts(rows.findViewHolderForAdapterPosition(position)!!.itemView).single()
    }

    /** About us shows the server's text. */
    @Test
    fun aboutUsShowsTheServersText() {
        meRow("关于我们")
        app.waitUntil("no text") { "兼职：做任务、赚零钱。" in app.texts(app.current().requireView()) }
    }

    /** The level explanation opens in a dialog with the server's text. */
    @Test
    fun levelExplanationShowsTheServersText() {
        meRow("等级说明")
        // Several dialogs may have been shown during the run, so the one wanted is the last that
        // is still showing and contains a tvMsg view.
        app.waitUntil("no dialog") { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.tvMsg) != null } }
        val dialog = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.tvMsg) != null }
        assertEquals("等级说明", dialog.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertTrue(dialog.findViewById<TextView>(R.id.tvMsg).text.toString().contains("累计收益越高，等级越高。"))
    }
}
