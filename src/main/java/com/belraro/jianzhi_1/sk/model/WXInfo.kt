/*
 * Plain data holder for a user profile; as a data class it gets value-based equals, hashCode and
 * copy.
 */
package com.belraro.jianzhi_1.sk.model

data class WXInfo(val city: String, val country: String, val headimgurl: String,
                  val language: String, val nickname: String, val openid: String,
                  val privilege: List<Any>, val province: String, val sex: Int,
                  val unionid: String)
