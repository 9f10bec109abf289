/*
 * Wraps a list of GoodsInfo entries in the goods_list field.
 */
package com.belraro.jianzhi_1.sk.data.bean

data class GoodSearchData(val goods_list: List<GoodsInfo>)
