package com.belraro.jianzhi_1.sk.data.bean

/**
 * 签到实体类
 */
data class SignIn(
    val content: String,
    val extraContents: String,
    val dayNum: Int
)
