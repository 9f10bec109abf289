package com.lanjie.library.ext

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.blankj.utilcode.util.Utils

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/**
 * Shows [msg] as a short toast with the application context; may be called from any thread.
 */
fun showToast(msg: String) {
    val show = Runnable { Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show() }
    // On the main thread it runs inline so the toast shows at once. Other threads post, since a
    // toast needs a looper.
    if (Looper.myLooper() == Looper.getMainLooper()) show.run() else mainHandler.post(show)
}

/**
 * String.showToast also compiles to showToast(String), so it needs another JVM name.
 */
@JvmName("showToastOf")
fun String.showToast() = showToast(this)
