package com.belraro.jianzhi_1.sk.weight

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text with a line drawn through it, for the price before the coupon on a goods row.
 */
class DrawLineTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyle) {
    init {
        // The OR keeps the flags already set and adds only the strike-through.
        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }
}
