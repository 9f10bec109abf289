/*
 * Centered popup that shows a title over a text field. The confirm button dismisses it and hands
 * the trimmed field text to the optional callback; cancel only dismisses.
 */
package com.belraro.jianzhi_1.sk.ui.dialog

import android.content.Context
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.belraro.jianzhi_1.sk.R
import com.lxj.xpopup.core.CenterPopupView

class InputDialog(val title: String, context: Context, private val callback: ((String) -> Unit)? = null) : CenterPopupView(context) {


    override fun getImplLayoutId(): Int {
        return R.layout.dilaog_input
    }

    override fun onCreate() {
        super.onCreate()
        val ivSubmit = findViewById<ImageView>(R.id.ivSure)
        val ivCancel = findViewById<ImageView>(R.id.ivCancel)
        val tvMsg: EditText = findViewById(R.id.tvMsg)
        val tvTitle: TextView = findViewById(R.id.tvTitle)

        tvTitle.text = title

        ivSubmit.setOnClickListener {
            // Dismissal comes first, so the callback runs while the popup is already closing.
            dismiss()
            // With the safe call, a null callback drops the input; "  abc " arrives as "abc", and
            // blank input as an empty string.
            callback.let {
                it?.invoke(tvMsg.text.toString().trim())
            }
        }

        ivCancel.setOnClickListener {
            dismiss()
        }
    }

}
