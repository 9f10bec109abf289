/*
 * One goods entry; price and yongjin stay strings, not numbers.
 */
package com.belraro.jianzhi_1.sk.data.bean.shopping

data class ShoppingRebateDataList(
    val gid: String,
    val gname: String,
    val imgurl: String,
    val price: String,
    val yongjin: String
)
