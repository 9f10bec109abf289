/*
 * Pairs an AliConfig with the current withdrawal amount, which defaults to an empty string.
 */
package com.belraro.jianzhi_1.sk.data.bean

data class WithdrawalData(
    val aliConfig: AliConfig,
    val money: String="",//当前提现金额
)
