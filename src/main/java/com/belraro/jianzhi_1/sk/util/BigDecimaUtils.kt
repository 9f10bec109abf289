package com.belraro.jianzhi_1.sk.util

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Exact decimal arithmetic for money shown to the user.
 */
object BigDecimaUtils {

    /** v1 / v2 to two places, without trailing zeros: 500 / 100 gives "5", 2990 / 100 gives "29.9". */
    fun getDivide(v1: Number, v2: Number): String =
        BigDecimal(v1.toString()).divide(BigDecimal(v2.toString()), 2, RoundingMode.HALF_UP)
            .stripTrailingZeros().toPlainString()

    /** v1 * v2 without binary rounding errors: 0.1 * 3 gives 0.3. */
    fun getMultiply(v1: Double, v2: Double): Double =
        BigDecimal(v1.toString()).multiply(BigDecimal(v2.toString())).toDouble()
}
