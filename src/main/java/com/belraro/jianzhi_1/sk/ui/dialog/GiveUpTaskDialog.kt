/*
 * Confirm-or-cancel popup for giving up a task that shares BaseActionDialog's layout, can replace
 * its message text, and after closing reports true for confirm or false for cancel to the optional
 * callback.
 */
package com.belraro.jianzhi_1.sk.ui.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.belraro.jianzhi_1.sk.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * 放弃任务弹框
 */
class GiveUpTaskDialog(context: Context, var content: String, private val callback: ((Boolean) -> Unit)? = null) :
    CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dilaog_give_up_task

    override fun onCreate() {
        super.onCreate()
        val ivSure = findViewById<ImageView>(R.id.ivSure)
        val ivCancel = findViewById<ImageView>(R.id.ivCancel)
       // An empty content string keeps the layout's own message text; the title is never set here.
       if (!content.isNullOrEmpty()) findViewById<TextView>(com.belraro.jianzhi_1.R.id.tvMsg).text = content
        ivSure.setOnClickListener {
            dismiss()
            callback?.invoke(true)
        }
        ivCancel.setOnClickListener {
            dismiss()
            callback?.invoke(false)
        }
    }
}
