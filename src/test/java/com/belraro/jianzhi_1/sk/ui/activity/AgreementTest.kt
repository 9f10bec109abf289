/*
 * Drives a launch from the launcher intent with no consent stored and finds the dialog by its
 * agree button. It then checks the policy text, and shows that tapping agree before ticking the
 * box only raises a toast. Ticking the box and tapping again closes the dialog and stores the
 * agree flag.
 */
package com.belraro.jianzhi_1.sk.ui.activity

import android.view.View
import android.widget.TextView
import com.belraro.jianzhi_1.R
import com.belraro.jianzhi_1.sk.RunningApp
import com.tamsiree.rxkit.RxSPTool
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The first run shows the server's privacy policy; agreeing needs the box ticked and is remembered. */
@RunWith(RobolectricTestRunner::class)
class AgreementTest {
    @get:Rule
    val app = RunningApp()

    @Test
    fun theFirstRunAsksForConsentAndAgreeingNeedsTheBoxTicked() {
        val context = RuntimeEnvironment.getApplication()
        // The launcher intent, so the activity starts as a tap on the app icon would start it.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        // a first run: nothing accepted yet (the harness's start() would say it was)
        val controller = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
        try {
            // The dialog is recognised by its agree button, since other dialogs may be showing
            // too.
            app.waitUntil("no agreement") { ShadowDialog.getShownDialogs().any { it.findViewById<View>(R.id.isAgree) != null } }
            val dialog = ShadowDialog.getShownDialogs().first { it.findViewById<View>(R.id.isAgree) != null }
            assertTrue(dialog.findViewById<TextView>(R.id.tvMsg).text.contains("我们只收集完成任务所需的信息。"))

            app.tap(dialog.findViewById<View>(R.id.isAgree))
            assertEquals("请同意闲时联盟隐私政策", ShadowToast.getTextOfLatestToast())
            assertTrue(dialog.isShowing)
            // Nothing is stored yet: a refused tap must not record consent.
            assertFalse(RxSPTool.getBoolean(context, "agree"))

            app.tap(dialog.findViewById<View>(R.id.checked))
            app.tap(dialog.findViewById<View>(R.id.isAgree))
            assertFalse(dialog.isShowing)
            assertTrue(RxSPTool.getBoolean(context, "agree"))
        } finally {
            // Torn down even when an assertion fails, so the activity and its dialog don't outlive
            // the test.
            controller.pause().stop().destroy()
        }
    }
}
