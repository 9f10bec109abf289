package com.belraro.jianzhi_1.sk.util

import android.content.Context
import com.belraro.jianzhi_1.sk.app.App

/**
 * Values the app keeps between launches.
 */
object CacheUtil {

    /** Whether the app is on its first launch (true until "first" is stored as false). */
    fun isFirst(): Boolean =
        App.instance.getSharedPreferences("cache", Context.MODE_PRIVATE).getBoolean("first", true)

    /** The address the share page shows and copies: where the app is downloaded. */
    val url: String = "https://appgallery.huawei.com/#/app/C000000000"
}
