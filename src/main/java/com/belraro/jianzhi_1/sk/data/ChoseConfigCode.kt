/*
 * Pairs a title with an integer id; the isApp flag is mutable and defaults to true.
 */
package com.belraro.jianzhi_1.sk.data

data class ChoseConfigCode(val title: String, val id:Int, var isApp: Boolean=true)
