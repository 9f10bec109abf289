/*
 * Holds the url_list of Url entries that PromUrlBean wraps.
 */
package com.belraro.jianzhi_1.sk.data.bean

data class RpPromotionUrlGenerateResponse(
    val url_list: List<Url>
)
