package com.belraro.jianzhi_1.sk.util

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Runtime permission request in one chain: create(permissions).rational { }.callback { }
 * .alwaysDenyNotifier(..).request(activity). callback gets true when every permission is granted.
 * rational is asked, for each permission the system wants explained, before the request; it returns
 * true when it took over and answers through the chain (process to go on, cancel to stop).
 */
class EasyPermissions private constructor(private val permissions: Array<out String>) {

    private var rational: ((String, RationalChain) -> Boolean)? = null
    private var callback: ((Boolean) -> Unit)? = null
    private var notifier: PermissionAlwaysDenyNotifier? = null

    fun rational(rational: (permission: String, chain: RationalChain) -> Boolean) = apply { this.rational = rational }

    fun callback(callback: (Boolean) -> Unit) = apply { this.callback = callback }

    fun alwaysDenyNotifier(notifier: PermissionAlwaysDenyNotifier) = apply { this.notifier = notifier }

    /**
     * Only permissions not yet granted go further. If all are granted, callback(true) runs with no
     * fragment and no dialog.
     */
    fun request(activity: Activity) {
        val denied = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (denied.isEmpty()) {
            callback?.invoke(true)
            return
        }
        explain(activity, denied, 0)
    }

    /** Asks rational about each denied permission in turn, then asks the system for them. */
    private fun explain(activity: Activity, denied: List<String>, index: Int) {
        // Once every denied permission has been explained or skipped, the system is asked for all
        // of them in one request.
        if (index >= denied.size) {
            ask(activity, denied)
            return
        }
        val permission = denied[index]
        val rational = rational
        // rational is asked only where the system says an explanation should be shown. If it
        // returns false, the walk goes on at once. If it returns true, nothing more happens until
        // its chain calls process() (next permission) or cancel() (callback(false)).
        if (rational != null && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            val chain = RationalChain({ explain(activity, denied, index + 1) }, { callback?.invoke(false) })
            if (rational(permission, chain)) return
        }
        explain(activity, denied, index + 1)
    }

    private fun ask(activity: Activity, denied: List<String>) {
        // activity must be a FragmentActivity, or this cast throws.
        val manager = (activity as FragmentActivity).supportFragmentManager
        val fragment = RequestFragment()
        // results follow the order of denied. A missing entry, as in the empty array given when
        // the dialog is interrupted, counts as refused.
        fragment.onResult = { results ->
            manager.beginTransaction().remove(fragment).commitAllowingStateLoss()
            val refused = denied.filterIndexed { i, _ -> results.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
            val forever = refused.filter { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
            val notifier = notifier
            when {
                refused.isEmpty() -> callback?.invoke(true)
                // Permissions refused and no longer explainable are denied for good. The notifier
                // handles them only when one is set, and the final result then comes through its
                // finish.
                forever.isNotEmpty() && notifier != null -> {
                    notifier.finish = { callback?.invoke(it) }
                    notifier.onAlwaysDeny(forever.toTypedArray(), activity)
                }
                else -> callback?.invoke(false)
            }
        }
        // permissions is set before the fragment is added because its onCreate reads them.
        // commitNow makes the request start within this call.
        fragment.permissions = denied.toTypedArray()
        manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss()
    }

    /** Handed to rational: process() goes on with the request, cancel() ends it as not granted. */
    class RationalChain internal constructor(private val onProcess: () -> Unit, private val onCancel: () -> Unit) {
        fun process() = onProcess()
        fun cancel() = onCancel()
    }

    /** Headless fragment that receives the system's answer. */
    class RequestFragment : Fragment() {
        internal var permissions: Array<String> = arrayOf()
        internal var onResult: ((IntArray) -> Unit)? = null

        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            // A fragment recreated by the system has lost permissions and onResult, so it removes
            // itself without asking.
            if (permissions.isEmpty()) {
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                return
            }
            @Suppress("DEPRECATION")
            requestPermissions(permissions, REQUEST_CODE)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            // Answers with any other request code are ignored.
            if (requestCode == REQUEST_CODE) onResult?.invoke(grantResults)
        }
    }

    companion object {
        private const val TAG = "EasyPermissions"
        private const val REQUEST_CODE = 0x3E7

        /**
         * The vararg array is kept as given; the chain is used once per request.
         */
        fun create(vararg permissions: String) = EasyPermissions(permissions)
    }
}
