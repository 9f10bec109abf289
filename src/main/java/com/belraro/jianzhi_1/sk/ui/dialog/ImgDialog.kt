/*
 * Centered popup showing an image loaded from vm, an optional text line and a close button that
 * dismisses it; the go view is always hidden.
 */
package com.belraro.jianzhi_1.sk.ui.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.belraro.jianzhi_1.R
import com.lanjie.library.ext.view.gone
import com.lanjie.library.ext.view.load
import com.lanjie.library.ext.view.visible
import com.lxj.xpopup.core.CenterPopupView

class ImgDialog(mContext: Context, var vm: String?=null,var content:String?=null) :
    CenterPopupView(mContext) {

    override fun getImplLayoutId(): Int {
        return com.belraro.jianzhi_1.sk.R.layout.dilaog_img
    }

    override fun onCreate() {
        super.onCreate()
        val ivShop = findViewById<ImageView>(R.id.iVShopping)
        // A null vm falls back to an empty string, so load always receives a non-null argument.
        ivShop.load(vm ?: "")
        val ivGo = findViewById<TextView>(R.id.ivGoYh)

        ivGo.gone()

        // Only null hides the text view; an empty string still shows it with no text.
        if (content==null) {
            val tvContent = findViewById<TextView>(R.id.tvContent)
            tvContent.gone()
        }else{
            val tvContent = findViewById<TextView>(R.id.tvContent)
            tvContent.visible()
            tvContent.text = content
        }

        findViewById<TextView>(R.id.ivCancel).setOnClickListener {
            dismiss()
        }
    }
}
