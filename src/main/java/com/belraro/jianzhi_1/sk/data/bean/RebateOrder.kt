/*
 * Holds one rebate order record; all seven fields are plain Strings.
 */
package com.belraro.jianzhi_1.sk.data.bean

data class RebateOrder(
    val goodsname: String,
    val orderid: String,
    val ordertime: String,
    val skuid: String,
    val state: String,
    val yongjin: String,
    val imgurl: String,
)
