/*
 * Generic confirm-or-cancel popup used by the task-row click listeners: the constructor supplies
 * its title and message, confirm closes it and then runs the optional callback, and cancel just
 * closes it.
 */
package com.belraro.jianzhi_1.sk.ui.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.belraro.jianzhi_1.sk.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * 操作确认弹框
 */
class BaseActionDialog(
    val title: String,
    val msg: String,
    context: Context,
    private val callback: (() -> Unit)? = null
) : CenterPopupView(context) {

    /**
     * Uses the same layout as GiveUpTaskDialog.
     */
    override fun getImplLayoutId(): Int = R.layout.dilaog_give_up_task

    override fun onCreate() {
        super.onCreate()
        val ivSure = findViewById<ImageView>(R.id.ivSure)
        val ivCancel = findViewById<ImageView>(R.id.ivCancel)
        val msgTv = findViewById<TextView>(R.id.tvMsg)
        val titleTv = findViewById<TextView>(R.id.tvTitle)
        msgTv.text = msg
        titleTv.text = title
        ivSure.setOnClickListener {
            // The popup is closed before the action runs, so nothing is left on screen while the
            // callback works.
            dismiss()
            callback?.invoke()
        }
        ivCancel.setOnClickListener {
            dismiss()
        }
    }
}
