/*
 * Holds two integers, status and daily, both read-only after construction.
 */
package com.belraro.jianzhi_1.sk.data.bean

data class UserDay(
    val status: Int,
    val daily: Int
)
