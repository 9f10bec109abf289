/*
 * Wraps a list of InCome entries in a single immutable field.
 */
package com.belraro.jianzhi_1.sk.data.bean

data class DataList(val list: List<InCome>)
