/*
 * Holds two strings, content and texts, with no further logic.
 */
package com.belraro.jianzhi_1.sk.data.bean.mine

data class RechargeEntity(
    val content: String,
    val texts: String
)
