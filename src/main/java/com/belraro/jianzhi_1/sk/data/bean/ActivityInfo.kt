/*
 * Immutable value record of three strings named xin, nian and hao.
 */
package com.belraro.jianzhi_1.sk.data.bean

data class ActivityInfo(val xin : String,val nian : String,val hao : String)
