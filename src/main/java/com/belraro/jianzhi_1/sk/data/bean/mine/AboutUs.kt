/*
 * Carries one string value in a field named list.
 */
package com.belraro.jianzhi_1.sk.data.bean.mine

data class AboutUs(
    val list: String
)
