package com.lanjie.library.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.lanjie.library.callback.livedata.UnPeekLiveData

/**
 * Watches the connectivity broadcasts and posts a [NetState] to [mNetworkStateCallback] each time the
 * network comes or goes.
 */
object NetworkStateManager {

    val mNetworkStateCallback = UnPeekLiveData<NetState>()

    /**
     * Null until register. Afterwards it holds the last state seen, so repeated broadcasts of the
     * same state post nothing.
     */
    private var connected: Boolean? = null

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val now = isConnected(context)
            if (now != connected) {
                connected = now
                // onReceive runs on the main thread, so setValue is allowed here.
                mNetworkStateCallback.value = NetState(now)
            }
        }
    }

    /** Starts watching, once for the whole app; the state at that moment is not reported. */
    @Suppress("DEPRECATION")
    fun register(context: Context) {
        // A second call is ignored, so the receiver is never registered twice.
        if (connected != null) return
        connected = isConnected(context)
        // The application context keeps the registration for the whole process, independent of any
        // screen.
        context.applicationContext.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    @Suppress("DEPRECATION")
    private fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
