/*
 * Holds one income record, with integral kept as a String and status as an Int.
 */
package com.belraro.jianzhi_1.sk.data.bean

data class InCome(

    val inserttime: String,
    val integral: String,
    val sremark: String,
    val status: Int
)
