/*
 * Builds GoodsInfo through its full positional constructor, varying only the coupon, the two
 * prices and the promotion rate. It checks each formatted money getter, plus the reward text of
 * TalentData. Each amount is in hundredths: 2990 reads 29.9 and 500.0 reads 5.
 */
package com.belraro.jianzhi_1.sk.util

import com.belraro.jianzhi_1.sk.data.bean.GoodsInfo
import com.belraro.jianzhi_1.sk.data.bean.TalentData
import org.junit.Assert.assertEquals
import org.junit.Test

/** Amounts come in hundredths and are shown in yuan without trailing zeros. */
class MoneyTest {

    private fun goods(couponDiscount: Double, normalPrice: Int, groupPrice: Int, promotionRate: Int) = GoodsInfo(
        listOf(), couponDiscount, 0, 0, 0, 0, 0, "", "", 1L, "", "", "", true, "", 1, "", "", groupPrice,
        normalPrice, "", listOf(), "", promotionRate, "", "", "", ""
    )

    @Test
    fun pricesInHundredthsShowInYuanWithoutTrailingZeros() {
        // 500.0 becomes ￥5, 2990 becomes 原价￥29.9 and 1999 becomes ￥19.99; trailing zeros and a
        // bare decimal point are dropped.
        val goods = goods(500.0, 2990, 1999, 0)
        assertEquals("￥5", goods.newCouponMoney)
        assertEquals("原价￥29.9", goods.endMoney)
        assertEquals("￥19.99", goods.originalMoney)
        // A promotion rate of 0 gives an empty string, not ￥0, and a zero coupon does the same.
        assertEquals("", goods.makeMoney)
        assertEquals("", goods(0.0, 0, 0, 0).newCouponMoney)
        // 1250 hundredths becomes 12.5, with a leading plus and 元 after it.
        assertEquals("+12.5元", TalentData("", 1, "", 1250).getNewMoney())
    }
}
