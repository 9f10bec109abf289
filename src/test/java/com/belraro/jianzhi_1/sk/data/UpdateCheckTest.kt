/*
 * Checks the update offer two ways: end to end, by setting the StubServer's versionCode before
 * RunningApp starts the app and waiting for an alert dialog, and directly, by giving UpdateParser
 * a reply whose versionCode equals the one installed.
 */
package com.belraro.jianzhi_1.sk.data

import com.belraro.jianzhi_1.sk.RunningApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The update check the app runs at start: a newer version on the server is offered, the same one is not. */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    @get:Rule
    val app = RunningApp()

    @Test
    fun aNewerVersionOnTheServerIsOfferedAtStart() {
        app.server.set("versionCode", "99")
        app.start()
        // waitUntil keeps running the main looper until a dialog exists, and fails after ten
        // seconds if none appears.
        app.waitUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals("1.99", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
    }

    @Test
    fun theVersionTheAppHasIsNoUpdate() {
        val context = RuntimeEnvironment.getApplication()
        // The installed versionCode, so the reply names exactly the version the app already has:
        // equal, not newer, must give no update.
        val code = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        val json = """{"code":0,"message":"","data":{"url":"a.apk","version":"1.0","versionCode":$code}}"""
        assertFalse(UpdateParser(context).parseJson(json).isHasUpdate)
    }
}
