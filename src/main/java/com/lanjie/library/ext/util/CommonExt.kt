/*
 * Copies plain text to the system clipboard as its primary clip, replacing what was there; label
 * names the clip.
 */
package com.lanjie.library.ext.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Puts [text] on the clipboard.
 */
fun Context.copyToClipboard(text: String, label: String = "text") {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
}
