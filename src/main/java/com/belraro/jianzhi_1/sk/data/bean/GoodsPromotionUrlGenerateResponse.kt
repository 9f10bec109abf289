/*
 * Holds the list of generated promotion URL pairs, which may be empty.
 */
package com.belraro.jianzhi_1.sk.data.bean

data class GoodsPromotionUrlGenerateResponse(
    val goods_promotion_url_list: List<GoodsPromotionUrl>
)
