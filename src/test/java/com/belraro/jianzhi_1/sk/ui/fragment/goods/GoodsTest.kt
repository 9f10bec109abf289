/*
 * Covers the goods screens reached from the first tab's gift image and from a direct navigation to
 * the goods list. The helpers work together: find walks the fragment tree to the first-tab
 * fragment, and gift takes its ivSign image. Each test runs in a fixed order. A first buy or gift
 * tap leads to the authorisation web page, navigateUp returns, and only a later tap reaches the
 * goods themselves. Where expected values come from the server, they are read from it rather than
 * written in.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.goods

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.belraro.jianzhi_1.R
import com.belraro.jianzhi_1.sk.RunningApp
import com.belraro.jianzhi_1.sk.call
import com.belraro.jianzhi_1.sk.nextTap
import com.belraro.jianzhi_1.sk.ui.adapter.HomeGoodsListAdapter
import com.belraro.jianzhi_1.sk.ui.fragment.main.Home3Fragment
import com.belraro.jianzhi_1.sk.ui.fragment.web.WebFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The Pinduoduo goods: gift packs from the first tab, a goods' detail and its promotion link. */
@RunWith(RobolectricTestRunner::class)
class GoodsTest {
    @get:Rule
    val app = RunningApp()

    /**
     * The gift image first sends the user to authorise, then opens the new-user gift pack with the server's goods;
     * a search from the second page of the pack lists the found goods from the first.
     */
    @Test
    fun giftPackAuthorisesThenListsTheServersGoods() {
        app.start()
        app.login()
        app.tap(gift())
        app.waitUntil("no authorisation page") { app.current() is WebFragment }
        // The web page's target is read from its goods_url argument, not from what it renders.
        assertTrue(app.current().requireArguments().getString("goods_url")!!.contains("/files/pdd-auth-"))
        app.nav.navigateUp()
        // After navigateUp, the gift image is used again only once the first tab's view exists
        // once more.
        app.waitUntil("no first tab") { find(app.activity.supportFragmentManager)?.view != null }

        app.nextTap()
        app.tap(gift())
        app.waitUntil("no gift pack dialog") { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.imgAction) != null } }
        // The same filter as the wait picks the gift pack dialog, so the tap lands on its
        // imgAction button.
        app.tap(ShadowDialog.getShownDialogs().first { it.isShowing && it.findViewById<View>(R.id.imgAction) != null }
            .findViewById<View>(R.id.imgAction))
        app.waitUntil("no gift pack list") { app.current() is GoodsListFragment }
        val list = app.current().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        app.waitUntil("no goods") { list.childCount > 0 }
        assertTrue(app.texts().containsAll(listOf("新人礼包", "好物1零食")))

        val goods = { (list.adapter as HomeGoodsListAdapter).data }
        app.idle(300)  // the user looks at the first page before scrolling (the list checks it fills the screen 50 ms after it is set)
        // Scrolling to the last item of the first page makes the list load the next page.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // A size of 30 shows a second page was appended.
        app.waitUntil("no second page") { goods().size == 30 }
        (app.current().requireView().findViewById<ViewGroup>(R.id.llSearch).getChildAt(0) as EditText).setText("纸巾")
        // The search must replace, not append to, the two pages. The size falls back to 15 and
        // every goods name contains 纸巾.
        app.waitUntil("no search from the first page") { goods().size == 15 && goods().all { "纸巾" in it.goods_name } }
    }

    /**
     * A user who took today's gift pack on another phone logs in on the login screen here; the gift image then says
     * today's pack was taken, as the server answers the first tab's check (user/checknew) after the login.
     */
    @Test
    fun giftPackTakenTodayIsNotOfferedAgain() {
        // The account and its gift pack history are set up on the server before the app starts, so
        // the app's first check after login already sees today's pack taken.
        val token = app.phone("13800000000")
        // post's result is read without the data wrapper that the results of call carry in these
        // tests.
        val uid = app.post("/account/userInfo", "token" to token).asJsonObject.getAsJsonObject("user_info")["uid"].asString
        app.call("/pdd/promurlgen", "uid" to uid)  // authorised,
        app.call("/pdd/ddksearch", "uid" to uid, "keyword" to "")  // and opened the pack's list
        app.start()
        app.login("13800000000")
        app.tap(gift())
        // The toast is the only sign that the pack was refused; no dialog is awaited.
        app.waitUntil("the gift pack offered again") { ShadowToast.getTextOfLatestToast() == "今日礼包已经领过了哦" }
    }

    /** A goods from the list shows its detail; buying asks to authorise first, then opens the goods' promotion link. */
    @Test
    fun goodsDetailBuysThroughItsPromotionLink() {
        app.start()
        app.login()
        // The goods list is opened directly by its navigation action and arguments, bypassing the
        // gift flow.
        val list = app.open(R.id.action_goods_list, bundleOf("title" to "今日礼包", "isSearch" to true))
        val rows = list.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        app.waitUntil("no goods") { rows.childCount > 0 }
        assertTrue(app.texts(rows.getChildAt(0)).containsAll(listOf("优惠券", "佣金")))  // the amounts are labelled
        app.tap(rows.getChildAt(0))
        // Waiting for 好物1零食 in the detail shows that the tapped row's goods were loaded, not just
        // that the page opened.
        app.waitUntil("no goods detail") { (app.current() as? GoodsInfoFragment)?.view?.let { "好物1零食" in app.texts(it) } == true }
        val info = app.current() as GoodsInfoFragment
        assertTrue(app.texts(info.requireView()).containsAll(listOf("销量", "优惠券", "佣金")))
        app.tap("领券购买", info.requireView())
        app.waitUntil("no authorisation page") { app.current() is WebFragment }
        assertTrue(app.current().requireArguments().getString("goods_url")!!.contains("/files/pdd-auth-"))
        app.nav.navigateUp()
        // The identity check === requires the very same detail instance to come back, not a
        // recreated one.
        app.waitUntil("no goods detail") { app.current() === info && info.view != null }

        app.nextTap()
        app.tap("领券购买", info.requireView())
        app.waitUntil("no goods page") { app.current() is WebFragment }
        // The second buy tap skips authorisation and opens the goods' own link.
        assertTrue(app.current().requireArguments().getString("goods_url")!!.contains("/files/goods-G100001-"))
    }

    /**
     * The first-tab fragment must exist, or !! fails the test, and its view must be created for
     * requireView.
     */
    private fun gift() = find(app.activity.supportFragmentManager)!!.requireView().findViewById<View>(R.id.ivSign)

    /**
     * Searches depth first. Each fragment of fm is returned if it is a Home3Fragment; otherwise
     * its children are searched, and the first hit wins. It gives null when the tree holds none.
     */
    private fun find(fm: FragmentManager): Fragment? =
        fm.fragments.firstNotNullOfOrNull { it as? Home3Fragment ?: find(it.childFragmentManager) }
}
