package com.belraro.jianzhi_1.sk.ui.fragment.activity

import androidx.recyclerview.widget.RecyclerView
import com.belraro.jianzhi_1.R
import com.belraro.jianzhi_1.sk.RunningApp
import com.belraro.jianzhi_1.sk.call
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J40: the activity page counts the user's red packets by kind; a kind opens the list of its packets and amounts. */
@RunWith(RobolectricTestRunner::class)
class ActivityTest {
    @get:Rule
    val app = RunningApp()

    @Test
    fun redPacketsAreCountedAndListedWithTheirAmounts() {
        app.start()
        val token = app.login()
        app.call("/account/signIn", "token" to token)
        val page = app.open(R.id.action_to_activity) as ActivityFragment
        app.waitUntil("no counts") { page.mViewModel.activityLV.value != null }
        assertTrue(app.texts(page.requireView()).containsAll(listOf("1", "0")))

        page.mDatabind.click!!.toActivityClick(1)
        app.waitUntil("no packet list") { app.current() is ActivityInfoFragment }
        val rows = app.current().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        app.waitUntil("no packets") { rows.childCount == 1 }
        assertTrue(app.texts(rows.getChildAt(0)).toString(), "0.1" in app.texts(rows.getChildAt(0)).joinToString())
    }
}
