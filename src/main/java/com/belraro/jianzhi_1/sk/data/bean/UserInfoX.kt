/*
 * Holds three non-null string fields and an integer uid, all read-only vals.
 */
package com.belraro.jianzhi_1.sk.data.bean

data class UserInfoX(
    val head_img_url: String,
    val mobile: String,
    val nickname: String,
    val uid: Int
)
