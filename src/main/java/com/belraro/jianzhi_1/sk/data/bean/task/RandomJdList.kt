/*
 * Holds one record of twelve fields: price and coupon values stay Strings, while id is an Int and
 * skuid a Long.
 */
package com.belraro.jianzhi_1.sk.data.bean.task

data class RandomJdList(
    val clickurl: String,
    val commissionshare: String,
    val coupondiscount: String,
    val couponlink: String,
    val createTime: String,
    val id: Int,
    val imgurl: String,
    val lowestcouponprice: String,
    val price: String,
    val skuid: Long,
    val skuname: String,
    val skutype: String
)
