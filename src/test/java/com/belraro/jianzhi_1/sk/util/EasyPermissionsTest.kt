/*
 * Runs EasyPermissions on a plain FragmentActivity, with Robolectric's shadows answering for the
 * system. grantPermissions makes the check pass without any request. A refusal is delivered by
 * calling onRequestPermissionsResult by hand, using the request code and permissions that the
 * shadow recorded. The callback gets one Boolean for each request, and the always-deny notifier is
 * consulted after a refusal, before that Boolean is sent.
 */
package com.belraro.jianzhi_1.sk.util

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Calling the employer and picking pictures wait on the permission answer: granted goes straight on,
 * a permanent refusal goes to the notifier, and giving up there ends the request as refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EasyPermissionsTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own activity;
     * setup() brings it to resumed.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun grantedPermissionsGoStraightOn() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.CALL_PHONE)
        val results = mutableListOf<Boolean>()
        EasyPermissions.create(Manifest.permission.CALL_PHONE).callback { results += it }.request(activity)
        // With the permission already granted, the callback runs inside request() with true, and
        // nothing was asked of the system.
        assertEquals(listOf(true), results)
        assertEquals(null, shadowOf(activity).lastRequestedPermission)
    }

    @Test
    fun aPermanentRefusalGoesToTheNotifierAndCancelEndsAsRefused() {
        val results = mutableListOf<Boolean>()
        val denied = mutableListOf<String>()
        EasyPermissions.create(Manifest.permission.CAMERA)
            .callback { results += it }
            .alwaysDenyNotifier(object : PermissionAlwaysDenyNotifier() {
                override fun onAlwaysDeny(permissions: Array<out String>, activity: Activity) {
                    denied += permissions
                    cancel(activity)
                }
            })
            .request(activity)

        // request() asked for CAMERA, and the shadow kept the request code needed to answer it.
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        // Feeds the refusal back with the recorded code, so it matches the pending request.
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))

        assertEquals(listOf(Manifest.permission.CAMERA), denied)
        // cancel() inside onAlwaysDeny ends the request: the callback sees false exactly once.
        assertEquals(listOf(false), results)
    }
}
