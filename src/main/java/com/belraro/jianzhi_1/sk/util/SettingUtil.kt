package com.belraro.jianzhi_1.sk.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.belraro.jianzhi_1.sk.R

/**
 * The app's theme colour and the selectors made from it.
 */
object SettingUtil {

    /**
     * colorPrimary is resolved for the given context's resources.
     */
    fun getColor(context: Context): Int = ContextCompat.getColor(context, R.color.colorPrimary)

    /** The given colour when checked, grey otherwise (bottom bar icons and labels). */
    fun getColorStateList(color: Int): ColorStateList = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
        intArrayOf(color, Color.GRAY)
    )
}
