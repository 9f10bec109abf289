/*
 * Centered popup that shows agreement text as HTML above a checkbox; tapping the confirm image
 * closes the popup and reports true to the callback only when the box is ticked, otherwise a toast
 * asks the user to agree and the popup stays open.
 */
package com.belraro.jianzhi_1.sk.ui.dialog

import android.content.Context
import android.text.Html
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.belraro.jianzhi_1.sk.R
import com.lanjie.library.ext.showToast
import com.lxj.xpopup.core.CenterPopupView

/**
 * 协议弹框
 */
class AgreementDialog(
    context: Context,
    var info: String,
    private val callback: ((Boolean) -> Unit)? = null
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dilaog_agreement

    override fun onCreate() {
        super.onCreate()
        val ivSure = findViewById<ImageView>(R.id.isAgree)
        val checked = findViewById<CheckBox>(R.id.checked)
        // Markup in info is rendered as styled text.
        findViewById<TextView>(R.id.tvMsg).text = Html.fromHtml(info)
        ivSure.setOnClickListener {
            if (checked.isChecked) {
                dismiss()
                // The callback only ever receives true, and it runs after the popup is dismissed.
                callback?.invoke(true)
            } else {
                showToast("请同意闲时联盟隐私政策")
            }

        }
    }
}
