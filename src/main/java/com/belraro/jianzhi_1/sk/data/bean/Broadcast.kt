/*
 * Record of an integer id, with payid and integral both kept as strings.
 */
package com.belraro.jianzhi_1.sk.data.bean

data class Broadcast( val id :Int, val payid :String,val integral: String)
