/*
 * Wraps a single RpPromotionUrlGenerateResponse whose url_list holds Url entries.
 */
package com.belraro.jianzhi_1.sk.data.bean

data class PromUrlBean(
    val rp_promotion_url_generate_response: RpPromotionUrlGenerateResponse
)
