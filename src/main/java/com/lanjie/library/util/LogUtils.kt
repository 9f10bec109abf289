/*
 * Writes error messages to logcat under one fixed tag.
 */
package com.lanjie.library.util

import android.util.Log

object LogUtils {

    private const val TAG = "lanjie"

    @JvmStatic
    fun errorInfo(msg: String) {
        Log.e(TAG, msg)
    }
}
