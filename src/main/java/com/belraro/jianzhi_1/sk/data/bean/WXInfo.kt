package com.belraro.jianzhi_1.sk.data.bean

/**
 * 微信用户信息
 *
 * @property nickname 微信昵称
 * @property headimgurl 微信头像
 */
data class WXInfo(
    val city: String,
    val country: String,
    val headimgurl: String,
    val language: String,
    val nickname: String,
    val openid: String,
    val privilege: List<Any>,
    val province: String,
    val sex: Int,
    val unionid: String
)
