/*
 * Builds a titled single-choice list when the popup is created by adding one RadioButton per
 * string in list to the RadioGroup. The group's listener stores the checked button's text, and the
 * confirm button dismisses the popup before passing that text to the callback.
 */
package com.belraro.jianzhi_1.sk.ui.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.belraro.jianzhi_1.sk.R
import com.lxj.xpopup.core.CenterPopupView

class SingleSelectDialog(context: Context,private val title:String,private val list:List<String>, private val callback: ((String) -> Unit)? = null) :
    CenterPopupView(context) {
    /**
     * Holds the text of the last checked button. It stays empty if the user confirms without
     * choosing, so the callback then gets an empty string.
     */
    private var select=""
    override fun onCreate() {
        super.onCreate()
        var ivSure = findViewById<ImageView>(R.id.ivSure)
        var ivCancel = findViewById<ImageView>(R.id.ivCancel)
        var radioGroup = findViewById<RadioGroup>(R.id.radioGroup)
        findViewById<TextView>(R.id.tvTitle).text = title
        for (s in list) {
            // Duplicate strings give separate buttons with the same text, and choosing either one
            // returns the same string.
            var radioButton=RadioButton(getContext())
            radioButton.text=s
            radioGroup.addView(radioButton)
        }
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            var radioButton=findViewById<RadioButton>(checkedId)
            select=radioButton.text.toString()
        }

        ivSure.setOnClickListener() {
            dismiss()
            callback?.invoke(select)
        }
        ivCancel.setOnClickListener() {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dilaog_single_select;
    }

}
