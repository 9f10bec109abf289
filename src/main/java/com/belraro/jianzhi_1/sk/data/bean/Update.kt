package com.belraro.jianzhi_1.sk.data.bean

/**
 * Pairs an integer code and a message string with a Data payload.
 */
data class Update(
    val code: Int,
    val data: Data,
    val message: String
)
