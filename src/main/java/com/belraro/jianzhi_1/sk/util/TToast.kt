package com.belraro.jianzhi_1.sk.util

import android.content.Context
import android.widget.Toast

/**
 * Short toast for the ad screens.
 */
object TToast {
    fun show(context: Context, msg: String) {
        // The application context is used so a toast shown while an ad screen closes does not hold
        // that activity.
        Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT).show()
    }
}
