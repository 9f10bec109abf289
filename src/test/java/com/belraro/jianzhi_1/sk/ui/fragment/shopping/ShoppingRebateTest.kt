/*
 * Exercises the shopping-rebate page reached from the Me tab. A link is entered the way a user
 * does it, by putting it on the clipboard and long-pressing the paste field; tvBuy then asks the
 * server about it. An unknown goods id brings a toast. A known one brings a dialog with the title,
 * price and commission, whose share button copies the goods link. Dialogs are found through
 * dialog: the last shown dialog that is still showing and contains a given view id.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.shopping

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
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
import org.robolectric.shadows.ShadowToast

/** 购物返利: a pasted shop link's commission, and the customer service picture. */
@RunWith(RobolectricTestRunner::class)
class ShoppingRebateTest {
    @get:Rule
    val app = RunningApp()

    /** A link with no rebate is turned away; a known goods' link shows its price and commission, and its link is copied. */
    @Test
    fun pastedLinkShowsTheGoodsCommissionAndCopiesItsLink() {
        val page = open()
        // goods_id 999 has no rebate on the test server, so the answer is a toast and no dialog.
        paste(page, "https://mobile.example/goods.html?goods_id=999")
        app.tap(page.findViewById<View>(R.id.tvBuy))
        app.waitUntil("no answer") { ShadowToast.getTextOfLatestToast() == "暂无返利数据,请更换链接" }

        paste(page, "https://mobile.example/goods.html?goods_id=100003")
        app.tap(page.findViewById<View>(R.id.tvBuy))
        app.waitUntil("no rebate dialog") { dialog(R.id.tvYongJin) != null }
        val dialog = dialog(R.id.tvYongJin)!!
        assertEquals(listOf("好物3零食", "￥12.9", "53%"),
            listOf(R.id.tvTitle, R.id.tvPrice, R.id.tvYongJin).map { dialog.findViewById<TextView>(it).text.toString() })
        app.tap(dialog.findViewById<View>(R.id.ivShare))
        // Only the end of the copied link is checked, the part that carries the goods id G100003.
        assertTrue(clipboard().primaryClip!!.getItemAt(0).text.endsWith("/files/goods-G100003.html"))
    }

    /** The customer service button shows the server's picture. */
    @Test
    fun customerServiceShowsTheServersPicture() {
        app.tap(open().findViewById<View>(R.id.callServer))
        // The wait is on the ImageView having a drawable, not only on the dialog showing, because
        // the picture being set is what shows the server's picture arrived.
        app.waitUntil("no picture") { dialog(R.id.iVShopping)?.findViewById<ImageView>(R.id.iVShopping)?.drawable != null }
    }

    /** Logs in and taps 购物返利 on the Me tab. */
    private fun open(): View {
        // Each test calls open first, and open starts the app, so nothing in a test runs before
        // start.
        app.start()
        app.login()
        app.openMe()
        app.tapMeRow("购物返利")
        return (app.current() as ShoppingRebateFragment).requireView()
    }

    private fun clipboard() = app.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    /** Copies [link] and long-presses the paste field, as the user does (the harness's tap has no long press). */
    private fun paste(page: View, link: String) {
        clipboard().setPrimaryClip(ClipData.newPlainText("link", link))
        page.findViewById<View>(R.id.tvCopy).performLongClick()
    }

    /**
     * Returns null when no showing dialog holds the id, which lets waitUntil keep checking until
     * one does.
     */
    private fun dialog(id: Int): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }
}
