/*
 * Centered popup showing a loaded image that acts as a button. Either tap dismisses it and reports
 * the choice through back: 1 for the cancel icon, 2 for the image.
 */
package com.belraro.jianzhi_1.sk.ui.dialog

import android.content.Context
import android.widget.ImageView
import com.belraro.jianzhi_1.sk.R
import com.lanjie.library.ext.view.load
import com.lxj.xpopup.core.CenterPopupView

class MainDilogDialog(context: Context, var imgUrl: String, var back: (Int) -> Unit) :
    CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_main
    }

    override fun onCreate() {
        super.onCreate()
        val ivCancel = findViewById<ImageView>(R.id.ivCancel)
        val ivGo = findViewById<ImageView>(R.id.ic_go)
        ivGo.load(imgUrl)
        ivCancel.setOnClickListener {
            dismiss()
            // The code is sent after dismiss, so the caller only acts on the choice and never has
            // to close the popup itself.
            back(1)
        }
        ivGo.setOnClickListener {
            dismiss()
            back(2)
        }
    }
}
