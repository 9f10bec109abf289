/*
 * Wraps a list of RebateOrder records under one property named list.
 */
package com.belraro.jianzhi_1.sk.data.bean

data class RebateOrderList(val list: List<RebateOrder>)
