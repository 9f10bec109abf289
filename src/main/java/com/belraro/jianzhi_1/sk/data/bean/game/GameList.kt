/*
 * Holds one game entry's string fields and converts trialinfo from HTML markup into styled text.
 */
package com.belraro.jianzhi_1.sk.data.bean.game

import android.text.Html
import android.text.Spanned

data class GameList(
    val adid: String,
    val adnamecut: String,
    val first_des: String,
    val imgurl: String,
    val issue: String,
    val showmoney: String,
    val trialinfo: String
) {
    fun getHtml(): Spanned {
        // Parses anew on each call, and the result is not cached.
        return Html.fromHtml(trialinfo)
    }
}
