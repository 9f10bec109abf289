package com.belraro.jianzhi_1.sk.constant

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * Holds the Pangle ad SDK: App calls init once at start; the ad screens take the manager from get().
 */
object TTAdManagerHolder {

    private var initialized = false

    fun get(): TTAdManager = TTAdSdk.getAdManager()

    fun init(context: Context) {
        // Only the first call reaches TTAdSdk.init; if init throws, the flag stays false and the
        // next call tries again.
        if (!initialized) {
            TTAdSdk.init(context, buildConfig())
            initialized = true
        }
    }

    private fun buildConfig(): TTAdConfig = TTAdConfig.Builder()
        .appId("YOUR_TT_APP_ID")
        .appName("兼职")
        .build()
}
