/*
 * Holds ten account values as immutable Strings, so any arithmetic or comparison on them needs the
 * caller to parse them first.
 */
package com.belraro.jianzhi_1.sk.data.bean.task

data class Account(
    val invite_money: String,
    val bind_mobile_money: String,
    val withdrawal_money: String,
    val task_release_money: String,
    val task_achieve_money: String,
    val pangolin_ads_money: String,
    val jd_goods_money: String,
    val ifgame_money: String,
    val iftixian_money: String,
    val iferan_money: String
)
