/*
 * Starts the app with a stored token, then checks the main screen: the bottom bar is shown, the
 * home tab is hidden and the send tab is selected. It then waits for Home3Fragment's list to fill
 * and checks the jobs' city and the first row's title.
 */
package com.belraro.jianzhi_1.sk.ui.activity

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belraro.jianzhi_1.R
import com.belraro.jianzhi_1.sk.RunningApp
import com.belraro.jianzhi_1.sk.page
import com.belraro.jianzhi_1.sk.startWith
import com.belraro.jianzhi_1.sk.ui.adapter.job.JobListAdapter
import com.belraro.jianzhi_1.sk.ui.fragment.main.Home3Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app starts from its launcher for a user who has logged in before: the main screen with its bottom bar, the first
 * tab's job list from the server. (Without a token, a refused request may open the login screen by itself.)
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val app = RunningApp()

    @Test
    fun launcherShowsTheMainScreenWithItsFirstPageFromTheServer() {
        // The token app.phone returns for this number is stored before the app starts.
        val activity = app.startWith(app.phone("13900000003"))

        val bottom = activity.findViewById<BottomNavigationView>(R.id.main_bottom)
        assertTrue(bottom.isShown)
        // the home tab stays hidden until the server's switch says "200"
        assertFalse(bottom.menu.findItem(R.id.menu_main).isVisible)
        // With the home tab hidden, the send tab is the one selected.
        assertEquals(R.id.menu_send, bottom.selectedItemId)

        // the first page lists the server's jobs in the city it asks for first
        val page = app.page<Home3Fragment>()
        val rl = page.requireView().findViewById<RecyclerView>(R.id.rl)
        val jobs = (rl.adapter as JobListAdapter).data
        // jobs is the list object read above, so the wait ends only if the adapter fills that same
        // list. The childCount check also waits for rows to be laid out.
        app.waitUntil("no jobs") { jobs.isNotEmpty() && rl.childCount > 0 }
        assertTrue(jobs.all { it.city == "成都" })
        // The first row on screen must show the first item of the data, so rows follow the data's
        // order.
        assertEquals(jobs[0].title, rl.getChildAt(0).findViewById<TextView>(R.id.tvJobTitle).text.toString())
    }
}
