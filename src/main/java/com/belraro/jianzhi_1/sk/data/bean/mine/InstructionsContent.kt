/*
 * Pairs a title with an ordered list of content strings.
 */
package com.belraro.jianzhi_1.sk.data.bean.mine

data class InstructionsContent(
    val content: List<String>,
    val title: String
)
