/*
 * Holds one task record; getMoney puts the fullwidth yen sign before unit_price, which it leaves
 * unchanged.
 */
package com.belraro.jianzhi_1.sk.data.bean.mine

data class MineTaskListData(
    val add_time: String,
    val id: Int,
    val title: String,
    val unit_price: String
) {
    fun getMoney(): String {
        return "\uffe5$unit_price"
    }
}
