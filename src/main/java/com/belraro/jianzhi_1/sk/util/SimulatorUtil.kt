/*
 * Guesses whether the app runs on an emulator from the Build constants alone; a single matching
 * marker is enough to answer true.
 */
package com.belraro.jianzhi_1.sk.util

import android.content.Context
import android.os.Build

/**
 * Tells an emulator from a phone by the build it reports.
 */
object SimulatorUtil {

    fun isSimulator(context: Context): Boolean {
        // Brand and device count only together, both starting with "generic"; each of the other
        // fields decides on its own.
        val byBuild = Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.FINGERPRINT.contains("vbox")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || Build.PRODUCT == "google_sdk" || Build.PRODUCT.startsWith("sdk")
                || Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu" || Build.HARDWARE.contains("vbox86")
        return byBuild
    }
}
