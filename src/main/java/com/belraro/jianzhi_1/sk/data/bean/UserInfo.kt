/*
 * Groups a level string with nested UserEarn and UserInfoX data class records.
 */
package com.belraro.jianzhi_1.sk.data.bean

data class UserInfo(
    val level: String,
    val userEarn: UserEarn,
    val user_info: UserInfoX
)
