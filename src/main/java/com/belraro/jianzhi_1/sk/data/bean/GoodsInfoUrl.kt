/*
 * Wraps the generated promotion URL response in a single immutable value.
 */
package com.belraro.jianzhi_1.sk.data.bean

data class GoodsInfoUrl(
    val goods_promotion_url_generate_response: GoodsPromotionUrlGenerateResponse
)
