/*
 * Centered popup with two image buttons: the close one only dismisses, while the action one
 * dismisses and then runs the required callback.
 */
package com.belraro.jianzhi_1.sk.ui.dialog

import android.content.Context
import android.widget.ImageView
import com.belraro.jianzhi_1.R
import com.lxj.xpopup.core.CenterPopupView

class NewGoodsDialog(context: Context,private val callback: (()->Unit)) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return com.belraro.jianzhi_1.sk.R.layout.dialog_new_goods
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.imgChose).setOnClickListener {
            dismiss()
        }
        // The callback is non-null by type, so each tap here always triggers it once.
        findViewById<ImageView>(R.id.imgAction).setOnClickListener {
            dismiss()
            callback()
        }
    }
}
