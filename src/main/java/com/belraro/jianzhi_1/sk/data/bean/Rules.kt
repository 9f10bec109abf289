/*
 * Holds a nested list, where each inner list holds strings.
 */
package com.belraro.jianzhi_1.sk.data.bean

data class Rules(
    val list: List<List<String>>
)
