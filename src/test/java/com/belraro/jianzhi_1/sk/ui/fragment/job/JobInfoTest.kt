/*
 * Opens the first job in the first tab's list and checks three things: the detail page matches the
 * data the row was bound from, the server records the visit, and the call button starts a dial
 * intent. A possible interstitial dialog is closed before the call tap.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.job

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belraro.jianzhi_1.R
import com.belraro.jianzhi_1.sk.RunningApp
import com.belraro.jianzhi_1.sk.call
import com.belraro.jianzhi_1.sk.page
import com.belraro.jianzhi_1.sk.ui.adapter.job.JobListAdapter
import com.belraro.jianzhi_1.sk.ui.fragment.main.Home3Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A job tapped in the first page's list opens its detail, counts as browsed on the server, and its call button dials. */
@RunWith(RobolectricTestRunner::class)
class JobInfoTest {
    @get:Rule
    val app = RunningApp()

    @Test
    fun aTappedJobShowsItsDetailAndCallsTheEmployer() {
        app.start()
        val token = app.login()
        val rl = app.page<Home3Fragment>().requireView().findViewById<RecyclerView>(R.id.rl)
        app.waitUntil("no jobs") { rl.childCount > 0 }
        // The expected job is taken from the adapter before the tap, so the detail is compared
        // with the same item the first row shows.
        val job = (rl.adapter as JobListAdapter).data[0]

        app.tap(rl.getChildAt(0))
        // The detail fragment is cast right after the tap, so the navigation must already be done.
        val info = app.current() as JobInfoFragment
        val view = info.requireView()
        assertEquals(job.title, view.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(job.company, view.findViewById<TextView>(R.id.tvJobCompany).text.toString())
        // The address label is the job's p4 value with the 地址： prefix.
        assertEquals("地址：${job.p4}", view.findViewById<TextView>(R.id.tvJobAddress).text.toString())
        // The browse count is kept by the server, so the test polls noobTask until jd_goods_num
        // begins with 1/.
        app.waitUntil("not counted as browsed") {
            app.call("/account/noobTask", "token" to token).getAsJsonObject("data")["jd_goods_num"].asString.startsWith("1/")
        }

        // The CALL_PHONE grant is in place before the call tap, so the result does not depend on a
        // permission prompt.
        shadowOf(app.activity.application).grantPermissions(Manifest.permission.CALL_PHONE)
        // half the visits show an interstitial ad over the page: the user closes it
        if (ShadowDialog.getShownDialogs().any { it.isShowing && "AD" in app.texts(it.window!!.decorView) }) app.back()
        // The tap is made on the detail view read earlier, after any ad dialog has been closed.
        app.tap(view.findViewById<View>(R.id.tvCallPhone))
        // nextStartedActivity takes the next intent from Robolectric's started-activity queue. If
        // nothing was started it is null, and the next line throws instead of asserting.
        val dial = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertTrue(dial.data.toString().startsWith("tel:"))
    }
}
