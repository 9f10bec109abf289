/*
 * Describes one goods item with its coupon, price and promotion fields. Its read-only strings
 * divide raw amounts by 100 through BigDecimaUtils.getDivide and put a yuan sign in front.
 */
package com.belraro.jianzhi_1.sk.data.bean

import com.belraro.jianzhi_1.sk.util.BigDecimaUtils

data class GoodsInfo(
    val cat_ids: List<Int>,
    val coupon_discount: Double,
    val coupon_end_time: Int,
    val coupon_min_order_amount: Int,
    val coupon_remain_quantity: Int,
    val coupon_start_time: Int,
    val coupon_total_quantity: Int,
    val desc_txt: String,
    val goods_desc: String,
    val goods_id: Long,
    val goods_image_url: String,
    val goods_name: String,
    val goods_thumbnail_url: String,
    val has_coupon: Boolean,
    val lgst_txt: String,
    val mall_id: Int,
    val mall_name: String,
    val merchant_type: String,
    val min_group_price: Int,
    val min_normal_price: Int,
    val opt_id: String,
    val opt_ids: List<Int>,
    val opt_name: String,
    val promotion_rate: Int,
    val sales_tip: String,
    val search_id: String,
    val serv_txt: String,

    //商品标签
    val goods_sign:String

    ) {
    /**
     * Returns empty when coupon_discount is zero or negative. Otherwise, for example, 500 gives a
     * yuan sign followed by getDivide(500.0, 100.0).
     */
    val newCouponMoney: String
        get() = if (coupon_discount > 0) "￥" + BigDecimaUtils.getDivide(coupon_discount, 100.0) else ""
    /**
     * Built from min_normal_price, with a prefix meaning original price.
     */
    val endMoney: String
        get() = "原价￥" + BigDecimaUtils.getDivide(min_normal_price.toDouble(), 100.0)
    /**
     * Built from min_group_price, not the min_normal_price that endMoney uses.
     */
    val originalMoney: String
        get() = "￥" + BigDecimaUtils.getDivide(min_group_price.toDouble(), 100.0)
    /**
     * Returns empty unless promotion_rate is positive; otherwise it is promotion_rate divided by
     * 100 with a yuan sign.
     */
    val makeMoney: String
        get() =
            if (promotion_rate > 0) "￥" + BigDecimaUtils.getDivide(promotion_rate.toDouble(), 100.0) else ""
}
