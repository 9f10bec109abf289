package com.belraro.jianzhi_1.sk.ui.activity

import android.app.Activity
import android.os.Looper
import com.belraro.jianzhi_1.R
import com.belraro.jianzhi_1.stub.server.StubServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app starts from its launcher: the main screen with its bottom bar on the first tab. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val server = StubServer()

    @Before
    fun startServer() {
        System.setProperty("jianzhi.server", server.start())
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("jianzhi.server")
    }

    @Test
    fun launcherShowsTheMainScreenWithItsFirstPageFromTheServer() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        settle(activity)

        val bottom = activity.findViewById<BottomNavigationView>(R.id.main_bottom)
        assertTrue(bottom.isShown)
        // the home tab stays hidden until the server's switch says "200"
        assertFalse(bottom.menu.findItem(R.id.menu_main).isVisible)
        assertEquals(R.id.menu_send, bottom.selectedItemId)
    }

    private fun settle(activity: Activity) {
        val end = System.currentTimeMillis() + 4000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }
}
