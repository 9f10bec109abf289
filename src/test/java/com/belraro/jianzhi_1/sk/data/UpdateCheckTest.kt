package com.belraro.jianzhi_1.sk.data

import android.os.Looper
import com.belraro.jianzhi_1.sk.ui.activity.MainActivity
import com.belraro.jianzhi_1.stub.server.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The update check the app runs at start: a newer version on the server is offered, the same one is not. */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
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
    fun aNewerVersionOnTheServerIsOfferedAtStart() {
        server.set("versionCode", "99")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val end = System.currentTimeMillis() + 10_000
        while (ShadowAlertDialog.getLatestAlertDialog() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("1.99", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
    }

    @Test
    fun theVersionTheAppHasIsNoUpdate() {
        val app = RuntimeEnvironment.getApplication()
        val code = app.packageManager.getPackageInfo(app.packageName, 0).versionCode
        val json = """{"code":0,"message":"","data":{"url":"a.apk","version":"1.0","versionCode":$code}}"""
        assertFalse(UpdateParser(app).parseJson(json).isHasUpdate)
    }
}
