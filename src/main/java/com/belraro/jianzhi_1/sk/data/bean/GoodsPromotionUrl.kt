/*
 * Pairs a mobile URL with a plain URL as one immutable value.
 */
package com.belraro.jianzhi_1.sk.data.bean

data class GoodsPromotionUrl(

    val mobile_url: String,
    val url: String
)
