/*
 * Holds one task's fields as plain data with no logic: ids, texts, reward and currency amounts as
 * strings, and integer type, day and package counts.
 */
package com.belraro.jianzhi_1.sk.data.bean

data class YwEntity(
    val adName: String,
    val appIcon: String,
    val appId: String,
    val currencyName: String,
    val dailyPackageNum: Int,
    val detailType: Int,
    val isPlaying: Int,
    val remainDay: Int,
    val subtitle: String,
    val taskDescription: String,
    val taskId: String,
    val totalReward: String,
    val userCurrency: String
)
