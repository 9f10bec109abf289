/*
 * Holds two non-null strings, mobile_url and url, fixed at construction time.
 */
package com.belraro.jianzhi_1.sk.data.bean

data class Url(
    val mobile_url: String,
    val url: String
)
