/*
 * Binding adapters that map nullable strings or flags onto a TextView's text, and for phone and
 * sign-in state also its enabled flag.
 */
package com.belraro.jianzhi_1.sk.data.bindadapter

import android.widget.TextView

import androidx.databinding.BindingAdapter

/**
 * 自定义数据绑定属性
 */
class TextAdapter {

    companion object {
        @BindingAdapter("check_text")
        @JvmStatic
        fun setText(view: TextView, text: String?) {
            // The literal text "null" is blanked like an empty value, so a null turned into a
            // string shows nothing.
            if (text.isNullOrEmpty() || text == "null") {
                view.text = ""
            } else {
                view.text = text
            }
        }

        @BindingAdapter("bind_phone")
        @JvmStatic
        fun setPhone(view: TextView, text: String?) {
            // With no phone, the bind prompt shows and the view stays enabled; a bound number
            // disables it.
            if (text.isNullOrEmpty()) {
                view.text = "去绑定手机"
                view.isEnabled = true
            } else {
                view.text = "已绑定:${text}"
                view.isEnabled = false
            }
        }

        @BindingAdapter("bind_sign")
        @JvmStatic
        fun setSign(view: TextView, isSign: Int?) {
            // Only exactly 1 counts as signed in; null, 0 or any other value shows the enabled
            // sign-in label.
            if (isSign == null || isSign != 1) {
                view.text = "签到"
                view.isEnabled = true
            } else {
                view.text = "已签到"
                view.isEnabled = false
            }
        }

    }
}
