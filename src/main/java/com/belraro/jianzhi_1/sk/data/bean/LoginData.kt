/*
 * Holds a login result: an Int is_mobile value and a token string.
 */
package com.belraro.jianzhi_1.sk.data.bean

data class LoginData(
    val is_mobile: Int,
    val token: String
)
