/*
 * Wraps a read-only list of Tudilog entries; an empty list is allowed.
 */
package com.belraro.jianzhi_1.sk.data.bean

data class TudilogData(
    val list: List<Tudilog>
)
