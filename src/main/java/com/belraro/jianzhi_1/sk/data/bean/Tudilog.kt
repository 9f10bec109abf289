/*
 * Holds one entry of three non-null strings: inserttime, integral and sremark.
 */
package com.belraro.jianzhi_1.sk.data.bean

data class Tudilog(
    val inserttime: String,
    val integral: String,
    val sremark: String
)
