/*
 * Holds money, todayearned and totalearned as strings, each one a mutable var.
 */
package com.belraro.jianzhi_1.sk.data.bean

data class UserEarn(
    var money: String,
    var todayearned: String,
    var totalearned: String
)
