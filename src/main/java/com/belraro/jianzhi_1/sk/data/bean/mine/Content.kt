/*
 * Pairs a title string with a single content string.
 */
package com.belraro.jianzhi_1.sk.data.bean.mine

data class Content(
    val content: String,
    val title: String
)
