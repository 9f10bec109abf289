package com.belraro.jianzhi_1.sk.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Told by EasyPermissions when some permissions were denied for good (the system no longer asks):
 * it explains that to the user and either opens the app's settings page or gives up.
 */
abstract class PermissionAlwaysDenyNotifier {

    /** Set by EasyPermissions: ends the request with its result. */
    internal var finish: ((Boolean) -> Unit)? = null

    /**
     * An implementation must end with goSetting or cancel. Only they call finish, so otherwise the
     * request's callback never runs.
     */
    abstract fun onAlwaysDeny(permissions: Array<out String>, activity: Activity)

    /** Opens the app's settings page, where the permissions can be turned on. */
    fun goSetting(activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName))
        activity.startActivity(intent)
        // The result is false even though settings were opened; nothing checks the permissions
        // again when the user comes back.
        finish?.invoke(false)
    }

    /** Gives up: the request ends as not granted. */
    fun cancel(activity: Activity) {
        finish?.invoke(false)
    }
}
