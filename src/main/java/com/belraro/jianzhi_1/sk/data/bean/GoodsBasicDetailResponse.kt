/*
 * Wraps goods results with their list id, search id and total count.
 */
package com.belraro.jianzhi_1.sk.data.bean

data class GoodsBasicDetailResponse(
    val list: List<GoodsInfo>,
    val list_id: String,
    val search_id: String,
    val total: Int
)
