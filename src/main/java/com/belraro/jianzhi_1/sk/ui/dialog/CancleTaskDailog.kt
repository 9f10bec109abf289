/*
 * Popup for cancelling a task that closes itself on either button and tells the optional callback
 * which was chosen: true for confirm, false for cancel.
 */
package com.belraro.jianzhi_1.sk.ui.dialog

import android.content.Context
import android.widget.ImageView
import com.belraro.jianzhi_1.sk.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * 取消任务弹框
 */
class CancleTaskDailog(context: Context, private val callback: ((Boolean) -> Unit)? = null) :
    CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dilaog_cancle_task

    override fun onCreate() {
        super.onCreate()
        val ivSure = findViewById<ImageView>(R.id.ivSure)
        val ivCancel = findViewById<ImageView>(R.id.ivCancel)
        ivSure.setOnClickListener {
            dismiss()
            callback?.invoke(true)
        }
        ivCancel.setOnClickListener {
            dismiss()
            // Unlike BaseActionDialog, cancel also reports back, so callers can react to either
            // choice.
            callback?.invoke(false)
        }
    }
}
