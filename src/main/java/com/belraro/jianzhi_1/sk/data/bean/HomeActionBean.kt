/*
 * Pairs a display name with an Int drawable id; equality compares both fields.
 */
package com.belraro.jianzhi_1.sk.data.bean

data class HomeActionBean(val name: String, val drawableId: Int)
