/*
 * Shows a sign-in result from a SignIn object: its content text, the day count inside a fixed
 * sentence, and extra text that appears only when it has a value. The close image only dismisses
 * the popup.
 */
package com.belraro.jianzhi_1.sk.ui.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.data.bean.SignIn
import com.lanjie.library.ext.view.gone
import com.lanjie.library.ext.view.visible
import com.lxj.xpopup.core.CenterPopupView

class SignDialog(context: Context, val signIn: SignIn) : CenterPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        var ivCancel = findViewById<ImageView>(R.id.ivCancel)
        var tvContent = findViewById<TextView>(R.id.content)
        var tvDay = findViewById<TextView>(R.id.tvDay)

        var tvExtraContents = findViewById<TextView>(R.id.tvExtraContents)
        // Both branches set visibility, so a null or empty extraContents always hides the view and
        // the layout's starting state does not matter.
        if (signIn.extraContents.isNullOrEmpty()) {
            tvExtraContents.gone()
        } else {
            tvExtraContents.visible()
            tvExtraContents.text = signIn.extraContents
        }

        tvDay.text = "已签到${signIn.dayNum}天"
        tvContent.text = signIn.content

        ivCancel.setOnClickListener() {
            dismiss()
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_single;
    }
}
