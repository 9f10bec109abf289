/*
 * Wraps a list of GoodsDetail entries under the goods_details field.
 */
package com.belraro.jianzhi_1.sk.data.bean

data class GoodsDetailResponse(
    val goods_details: List<GoodsDetail>
)
