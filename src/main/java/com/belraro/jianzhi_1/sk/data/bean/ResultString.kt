/*
 * Carries one String value in a property named list.
 */
package com.belraro.jianzhi_1.sk.data.bean

data class ResultString(val list: String)
