/*
 * Same flow as the plain input popup but inflating the reason layout: the title comes from the
 * constructor, confirm dismisses then passes trimmed text to the optional callback, and cancel
 * just dismisses.
 */
package com.belraro.jianzhi_1.sk.ui.dialog

import android.content.Context
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.belraro.jianzhi_1.sk.R
import com.lxj.xpopup.core.CenterPopupView

class InputReasonDialog(val title: String, context: Context, private val callback: ((String) -> Unit)? = null) :
    CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dilaog_input_reason
    }

    override fun onCreate() {
        super.onCreate()
        val ivSubmit = findViewById<ImageView>(R.id.ivSure)
        val ivCancel = findViewById<ImageView>(R.id.ivCancel)
        // The typed non-null declarations throw if this layout lacks the id, so the layout must
        // define every id looked up here.
        val tvMsg: EditText = findViewById(R.id.tvMsg)
        val tvTitle: TextView = findViewById(R.id.tvTitle)

        tvTitle.text = title

        ivSubmit.setOnClickListener {
            dismiss()
            // A null callback reports nothing; whitespace-only input reaches the callback as an
            // empty string.
            callback.let {
                it?.invoke(tvMsg.text.toString().trim())
            }
        }

        ivCancel.setOnClickListener {
            dismiss()
        }
    }

}
