package com.belraro.jianzhi_1.sk.weight

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.belraro.jianzhi_1.sk.R

/**
 * Loading dialog shown while a request runs. dismiss() may be called from any thread (the HTTP
 * callbacks dismiss it from their worker thread); Dialog hands it to the thread that created it.
 */
class LoadingView private constructor(context: Context) : Dialog(context, R.style.transparent_dialog) {

    init {
        // Neither back nor a touch outside closes it; only dismiss() does.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val content = FrameLayout(context)
        content.addView(ProgressBar(context), FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        setContentView(content)
    }

    class Builder(private val context: Context) {
        /**
         * The constructor is private, so the builder is the only way to make one.
         */
        fun create(): LoadingView = LoadingView(context)
    }
}
