package com.belraro.jianzhi_1.sk.app

import android.content.Context
import com.bun.miitmdid.core.MdidSdkHelper

/**
 * Asks the MSA SDK for the device's OAID.
 */
class MiitHelper {

    fun interface AppIdsUpdater {
        fun OnIdsAvailed(isSupport: Boolean, oaid: String)
    }

    /** Calls [listener] with whether the device supports the OAID and the OAID ("" when there is none). */
    fun getDeviceIds(context: Context, listener: AppIdsUpdater) {
        // A null supplier reaches the listener as an empty OAID, so the listener never receives
        // null.
        MdidSdkHelper.InitSdk(context, true) { isSupport, supplier ->
            listener.OnIdsAvailed(isSupport, supplier?.oaid ?: "")
        }
    }
}
