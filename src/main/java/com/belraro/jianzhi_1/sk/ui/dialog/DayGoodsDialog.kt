/*
 * Popup with a close image and an action image; both dismiss it, but only the action image runs
 * the required callback.
 */
package com.belraro.jianzhi_1.sk.ui.dialog

import android.content.Context
import android.widget.ImageView
import com.belraro.jianzhi_1.R
import com.lxj.xpopup.core.CenterPopupView

class DayGoodsDialog(context: Context, private val callback: () -> Unit) : CenterPopupView(context) {
    /**
     * The layout comes from the sk module's R, while the view ids come from
     * com.belraro.jianzhi_1.R.
     */
    override fun getImplLayoutId(): Int = com.belraro.jianzhi_1.sk.R.layout.dialog_day_goods

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.imgChose).setOnClickListener {
            dismiss()
        }
        findViewById<ImageView>(R.id.imgAction).setOnClickListener {
            dismiss()
            callback.invoke()
        }
    }
}
