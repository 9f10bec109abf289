/*
 * Goods detail data class whose four text getters turn the stored hundredths into display strings
 * with a "￥" prefix. Each getter divides through BigDecimaUtils.getDivide on every read, so
 * nothing is cached.
 */
package com.belraro.jianzhi_1.sk.data.bean

import com.belraro.jianzhi_1.sk.util.BigDecimaUtils

/**
 * One goods detail entry; prices are in hundredths like GoodsInfo, and goods_gallery_urls holds
 * the pictures shown under the detail.
 */
data class GoodsDetail(
    val coupon_discount: Double,
    val coupon_end_time: Int,
    val coupon_min_order_amount: Int,
    val coupon_start_time: Int,
    val goods_desc: String?,
    val goods_gallery_urls: List<String>?,
    val goods_id: Long,
    val goods_image_url: String?,
    val goods_name: String?,
    val goods_sign: String?,
    val has_coupon: Boolean,
    val mall_name: String?,
    val min_group_price: Int,
    val min_normal_price: Int,
    val promotion_rate: Int,
    val sales_tip: String?
) {
    /**
     * An empty string when the discount is 0 or less, so the coupon label shows nothing; 500 gives
     * "￥" followed by 500 / 100.
     */
    val newCouponMoney: String
        get() = if (coupon_discount > 0) "￥" + BigDecimaUtils.getDivide(coupon_discount, 100.0) else ""
    /**
     * Always has the 原价 prefix, even when the price is 0.
     */
    val endMoney: String
        get() = "原价￥" + BigDecimaUtils.getDivide(min_normal_price.toDouble(), 100.0)
    val originalMoney: String
        get() = "￥" + BigDecimaUtils.getDivide(min_group_price.toDouble(), 100.0)
    /**
     * promotion_rate is divided by 100 like the prices; 0 or less gives an empty string.
     */
    val makeMoney: String
        get() =
            if (promotion_rate > 0) "￥" + BigDecimaUtils.getDivide(promotion_rate.toDouble(), 100.0) else ""
}
