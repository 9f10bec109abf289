/*
 * A titled group of Content items, each pairing a title with text.
 */
package com.belraro.jianzhi_1.sk.data.bean.mine

data class QAList(
    val content: List<Content>,
    val title: String
)
