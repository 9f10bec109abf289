/*
 * Pairs one rebate goods entry with a urls string.
 */
package com.belraro.jianzhi_1.sk.data.bean.shopping

data class ShoppingRebateData(
    val list: ShoppingRebateDataList,
    val urls: String
)
