/*
 * One release task entry with image, title, price text and counts.
 */
package com.belraro.jianzhi_1.sk.data.bean.releaseTask

data class ReleaseTaskRTDataList(
    val id: Int,
    val img: String,
    val num: Int,
    val price: String,
    val screenshots_num: Int,
    val title: String
)
