/*
 * Carries a result as a list of strings under property list.
 */
package com.belraro.jianzhi_1.sk.data.bean

data class ResultS(
    val list: List<String>
)
