/*
 * Centered information popup that shows a plain title and an HTML-formatted message, with a single
 * agree button that dismisses it.
 */
package com.belraro.jianzhi_1.sk.ui.dialog

import android.content.Context
import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import com.belraro.jianzhi_1.sk.R
import com.lxj.xpopup.core.CenterPopupView

class QuestionDialog(context: Context, var title: String, var info: String) :
    CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dilaog_question
    }

    override fun onCreate() {
        super.onCreate()
        val isAgree = findViewById<ImageView>(R.id.isAgree)

        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = title
        val tvInfo = findViewById<TextView>(R.id.tvMsg)
        // info is parsed as HTML, so tags such as <b> or <br> are rendered instead of shown
        // literally; text without tags appears unchanged.
        tvInfo.text = Html.fromHtml(info)
        isAgree.setOnClickListener {
            dismiss()
        }
    }
}
