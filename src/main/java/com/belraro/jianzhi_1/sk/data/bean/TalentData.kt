/*
 * Holds one talent's profile; getNewMoney divides totalearned by 100.0, then adds + and 元.
 */
package com.belraro.jianzhi_1.sk.data.bean

import com.belraro.jianzhi_1.sk.util.BigDecimaUtils

data class TalentData(
    val headImgUrl: String,
    val id: Int,
    val nickname: String,
    val totalearned: Int
) {
    fun getNewMoney(): String {
        return "+" + BigDecimaUtils.getDivide(totalearned, 100.0) + "元"
    }
}
